/*
 * Shows albums as cards in a list, with DiffUtils.ALBUM_DIFF_CALLBACK deciding which rows change
 * when a new list is submitted. Each bind fills a card with thumbnails, name and item count taken
 * from the album's mediaItems. It also sets a click that hands the media list to
 * App.setMediaItems, then opens the album info screen with only the album name in the bundle.
 * Recycled cards have their thumbnails and play icon cleared.
 */
package app.dalnoVia.GalleryPro.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.CardAlbumBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.ui.album.AlbumInfoFragment
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.viewholder.AlbumViewHolder

class AlbumAdapter(
    private val context: Context
) : ListAdapter<Album, AlbumViewHolder>(DiffUtils.ALBUM_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = CardAlbumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // Despite its name, currentList is one Album; its mediaItems feed the thumbnails, the
        // count and the list passed on at click.
        val currentList = getItem(position)
        val mediaList = currentList.mediaItems
        holder.setThumbnails(mediaList)
        holder.setName(currentList.name)
        holder.setNrItems(mediaList.size)

        // The listener captures this bind's album, so a rebind of the holder replaces it; the
        // media list is stored before navigate runs.
        holder.itemView.setOnClickListener {
            App.setMediaItems(mediaList)

            val bundle = Bundle().apply {
                putString(AlbumInfoFragment.ALBUM_NAME_KEY, currentList.name)
            }
            Navigation.findNavController(it).navigate(
                R.id.action_albumsFragment_to_albumInfoFragment,
                bundle
            )
        }
    }

    /**
     * Clearing here stops a reused card from briefly showing the previous album's thumbnails or
     * play icon.
     */
    override fun onViewRecycled(holder: AlbumViewHolder) {
        super.onViewRecycled(holder)
        holder.clearThumbnails(context)
        holder.clearIcPlay()
    }

}
