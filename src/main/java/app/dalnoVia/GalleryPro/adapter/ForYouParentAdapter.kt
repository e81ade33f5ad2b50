/*
 * Shows albums as parent rows, each with a title and a child list that the holder builds from the
 * album's media items and the given Activity. Tapping a row works like tapping an album card: the
 * media list goes to App.setMediaItems and the album info screen opens with the album name.
 * DiffUtils.FOR_YOU_DIFF_CALLBACK decides which rows change on a new submitted list.
 */
package app.dalnoVia.GalleryPro.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.CardForYouParentBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.ui.album.AlbumInfoFragment
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.viewholder.ForYouParentViewHolder

class ForYouParentAdapter(
    private val activity: Activity
) : ListAdapter<Album, ForYouParentViewHolder>(DiffUtils.FOR_YOU_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForYouParentViewHolder {
        val binding = CardForYouParentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ForYouParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForYouParentViewHolder, position: Int) {
        val currentList = getItem(position)
        val mediaList = currentList.mediaItems
        holder.setTitle(currentList.name)
        // The child list is set up on every bind, so a reused holder shows the new album's media
        // rather than the old one's.
        holder.setupRecyclerViewChild(mediaList, activity)

        holder.itemView.setOnClickListener {
            // As in AlbumAdapter, the media list goes to App, and the bundle holds only the name
            // under ALBUM_NAME_KEY.
            App.setMediaItems(mediaList)

            val bundle = Bundle().apply {
                putString(AlbumInfoFragment.ALBUM_NAME_KEY, currentList.name)
            }
            // Uses the same action as AlbumAdapter, so both lists open the same album info screen.
            Navigation.findNavController(it).navigate(
                R.id.action_albumsFragment_to_albumInfoFragment,
                bundle
            )
        }
    }
}
