/*
 * Binds one titled section of a nested list. The section's inner RecyclerView shows its media
 * items through a LibraryAdapter.
 */
package app.dalnoVia.GalleryPro.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.databinding.CardForYouParentBinding
import app.dalnoVia.GalleryPro.model.MediaItemObj

class ForYouParentViewHolder(private val binding: CardForYouParentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    fun setupRecyclerViewChild(mediaItems: List<MediaItemObj>, activity: Activity) {
        // A new adapter is made on each call, so a recycled parent never keeps the previous
        // section's items.
        val adapter = LibraryAdapter(activity)
        binding.recyclerViewChild.adapter = adapter
        adapter.submitList(mediaItems)
    }

}
