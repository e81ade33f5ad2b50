package app.dalnoVia.GalleryPro.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object ColorUtil {

    /**
     * A sweep through the hues, drawn on the swatch that opens the colour picker.
     */
    fun getRainbowGradient(): GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)
    )
}
