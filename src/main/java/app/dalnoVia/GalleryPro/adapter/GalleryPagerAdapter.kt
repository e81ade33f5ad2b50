/*
 * Backs a pager over a fixed list of media items, showing each item's image and, for videos, a
 * play layout and volume icon. videoViews maps each position to the holder bound there for a
 * video, so toggleIconVolume can update just those pages. isVolumeEnabled is shared state read on
 * every bind; callers must set it before calling toggleIconVolume, which applies it but never
 * flips it. Recycled holders have their thumbnail cleared.
 */
package app.dalnoVia.GalleryPro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.dalnoVia.GalleryPro.databinding.CardGalleryPagerBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.viewholder.GalleryPagerViewHolder

class GalleryPagerAdapter(
    private val mediaItems: List<MediaItemObj>,
    private val context: Context
) : RecyclerView.Adapter<GalleryPagerViewHolder>() {

    /**
     * Keyed by adapter position: binding a video at a position puts its holder there, and binding
     * a non-video at that position removes the entry.
     */
    private var videoViews: HashMap<Int, GalleryPagerViewHolder> = HashMap()
    var isVolumeEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPagerViewHolder {
        val binding = CardGalleryPagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GalleryPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryPagerViewHolder, position: Int) {
        val currentMedia = mediaItems[position]
        val isVideo = currentMedia.isVideo
        holder.setImage(currentMedia.uri)
        holder.showLayoutPlayVideo(isVideo)
        addHolderToVideoMap(isVideo, position, holder)
        // Set on every bind from the current flag, so pages bound after a toggle match the ones
        // already shown.
        holder.setIconVolume(isVolumeEnabled)
    }

    override fun onViewRecycled(holder: GalleryPagerViewHolder) {
        super.onViewRecycled(holder)
        holder.clearThumbnail(context)
    }

    /**
     * Example: a video bound at position 3 stores videoViews[3] = holder; if an image is later
     * bound at position 3, that entry is removed.
     */
    private fun addHolderToVideoMap(isVideo: Boolean, position: Int, holder: GalleryPagerViewHolder) {
        if (isVideo) {
            videoViews[position] = holder
        } else {
            videoViews.remove(position)
        }
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    /**
     * Reads straight from the list, so a position outside 0 until mediaItems.size throws.
     */
    fun getMedia(position: Int): MediaItemObj {
        return mediaItems[position]
    }

    /**
     * Re-applies the current isVolumeEnabled to each holder in videoViews; holders for non-videos
     * are never touched.
     */
    fun toggleIconVolume() {
        videoViews.forEach {
            it.value.setIconVolume(isVolumeEnabled)
        }
    }
}
