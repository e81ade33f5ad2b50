/*
 * Sets the layout height, 256 by default, after converting it through px.
 */
package app.dalnoVia.GalleryPro.utils

import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.setLayoutHeight(newHeight:Int = 256){
    layoutParams.height = newHeight.px
}
