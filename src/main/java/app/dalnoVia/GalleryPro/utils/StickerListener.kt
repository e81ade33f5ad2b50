/*
 * Callback receiving the drawable resource id of a clicked sticker.
 */
package app.dalnoVia.GalleryPro.utils

interface StickerListener {
    fun onStickerClicked(imgRes:Int)
}
