/*
 * Binds an album card: its name, its item count and up to four thumbnails, each cell marked when
 * it holds a video. setThumbnails writes only as many cells as there are items, so a reused holder
 * keeps earlier images and play marks in the remaining cells until clearThumbnails and clearIcPlay
 * reset all four.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardAlbumBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.utils.setThumbnail
import com.bumptech.glide.Glide

class AlbumViewHolder(private val binding: CardAlbumBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A getter, so the list is rebuilt on each use; its order, layout1 to layout4, is the order
     * items fill the cells.
     */
    private val grids get() = listOf(binding.layout1, binding.layout2, binding.layout3, binding.layout4)

    /**
     * The first four items fill the grid, videos with a play mark; with fewer items the rest stay
     * empty.
     */
    fun setThumbnails(mediaItems: List<MediaItemObj>) {
        // zip stops at the shorter list: two items fill layout1 and layout2 only, and a fifth or
        // later item is ignored.
        grids.zip(mediaItems).forEach { (grid, item) ->
            item.uri?.let { grid.img.setThumbnail(it) }
            grid.icPlay.isVisible = item.isVideo
        }
    }

    fun setName(name: String) {
        binding.txtName.text = name
    }

    fun setNrItems(nrItems: Int) {
        binding.txtNrItems.text = nrItems.toString()
    }

    fun clearThumbnails(context: Context) {
        grids.forEach { Glide.with(context).clear(it.img) }
    }

    fun clearIcPlay() {
        grids.forEach { it.icPlay.isVisible = false }
    }
}
