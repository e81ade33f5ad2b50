/*
 * Callback for changes to brush size, opacity and colour.
 */
package app.dalnoVia.GalleryPro.utils

interface BrushListener{
    fun onBrushSizeChanged(brushSize: Float)
    fun onOpacityChanged(opacity: Int)
    fun onColorChanged(color: Int)
}
