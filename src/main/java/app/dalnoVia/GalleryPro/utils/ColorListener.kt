/*
 * Callback for a picked colour together with its list position.
 */
package app.dalnoVia.GalleryPro.utils

interface ColorListener{
    fun onColorClicked(color: Int, positionSelected: Int)
}
