/*
 * Extends a dialog to fill its whole window with a transparent background, doing nothing when the
 * dialog has no window.
 */
package app.dalnoVia.GalleryPro.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams

fun Dialog.setBackgroundTransparent() {
    window?.let {
        it.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
