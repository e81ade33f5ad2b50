/*
 * Binds one color swatch card: setColor paints the swatch and showCheckIcon toggles its check
 * mark. Holders are recycled, so the check state needs setting on every bind.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardColorBinding
import app.dalnoVia.GalleryPro.utils.ColorUtil

class ColorViewHolder(val binding: CardColorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setColor(color: Int, position: Int) {
        // The first entry shows a rainbow gradient instead of a plain color
        if (position == 0)
            // Setting a drawable replaces a plain color left on a recycled holder, and the else
            // branch does the reverse.
            binding.imgColor.background = ColorUtil.getRainbowGradient()
        else
            binding.imgColor.setBackgroundColor(color)
    }

    fun showCheckIcon(isShow: Boolean) {
        binding.imgColorUsed.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
