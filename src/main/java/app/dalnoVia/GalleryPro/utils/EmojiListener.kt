/*
 * Callback through which a picked emoji string reaches its listener.
 */
package app.dalnoVia.GalleryPro.utils

interface EmojiListener {
    fun onEmojiClicked(emoji: String)
}
