/*
 * Binds one page of a media pager. It loads the cover thumbnail, shows the video controls only for
 * videos and swaps the volume icon. clearThumbnail cancels any Glide load on the page's image
 * view.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.CardGalleryPagerBinding
import app.dalnoVia.GalleryPro.utils.setThumbnail
import com.bumptech.glide.Glide

class GalleryPagerViewHolder(private val binding: CardGalleryPagerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setImage(cover: Uri?) {
        // A null cover skips loading, so the view keeps its previous image unless clearThumbnail
        // ran.
        if (cover != null) {
            binding.thumbnail.setThumbnail(cover, false)
        }
    }

    fun showLayoutPlayVideo(isVideo: Boolean) {
        binding.layoutControlsVideo.visibility = if (isVideo) View.VISIBLE else View.GONE
    }

    fun setIconVolume(isVolume: Boolean) {
        binding.btnVolume.setImageResource(if (isVolume) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
    }

    fun clearThumbnail(context: Context) {
        Glide.with(context).clear(binding.thumbnail)
    }

}
