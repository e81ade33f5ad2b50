/*
 * Draws a laid-out view into a new ARGB_8888 bitmap of its size, which fails for zero width or
 * height. Also fades a view by animating alpha.
 */
package app.dalnoVia.GalleryPro.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.getBitmap():Bitmap{
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun View.showViewAnim(show:Boolean = true, duration: Long = 100){
    animate()
        .setDuration(duration).alpha(if (show) 1f else 0f).start()
}
