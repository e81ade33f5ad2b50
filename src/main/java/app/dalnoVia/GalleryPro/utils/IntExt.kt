/*
 * Converts dp to pixels; at density 2.0, 8.px gives 16, with fractions truncated.
 */
package app.dalnoVia.GalleryPro.utils

import android.content.res.Resources

val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
