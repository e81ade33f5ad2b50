/*
 * Binds one video cell: its thumbnail, its duration text and its play icon. The two show methods
 * hide parts by the grid's column count, so a caller passes the current span on each bind.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.net.Uri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardVideoBinding
import app.dalnoVia.GalleryPro.utils.getDuration
import app.dalnoVia.GalleryPro.utils.setThumbnail

class VideoViewHolder(val binding: CardVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setThumbnail(uri: Uri?) {
        // A null uri keeps whatever thumbnail the cell already shows.
        if (uri != null) binding.thumbnail.setThumbnail(uri)
    }

    fun setDuration(duration: Long) {
        binding.txtDuration.text = duration.getDuration()
    }

    /**
     * The duration fits in cells of grids up to 4 columns, the play icon up to 6.
     */
    fun showTxtDuration(span: Int) {
        // For example, span 5 hides the duration but keeps the play icon, and span 7 hides both.
        binding.txtDuration.isVisible = span <= 4
    }

    fun showIconPlay(span: Int) {
        binding.play.isVisible = span <= 6
    }

}
