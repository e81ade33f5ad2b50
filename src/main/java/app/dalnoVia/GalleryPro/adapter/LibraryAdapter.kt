/*
 * Shows media items in a RecyclerView grid, picking a photo or video cell from each item's
 * mediaType, and on a tap opens GalleryPagerActivity after storing the tapped position and the
 * displayed list in shared static fields for the pager to read. Searching works on a separate copy
 * given through setItems, and each filter result replaces the displayed list through submitList.
 * The span value goes to video cells when they are bound, and changing it rebinds every row.
 * setItems must be called before filtering, because until then the search copy is empty and every
 * query yields no items.
 */
package app.dalnoVia.GalleryPro.adapter

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.dalnoVia.GalleryPro.databinding.CardPhotoBinding
import app.dalnoVia.GalleryPro.databinding.CardVideoBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.gallery.GalleryPagerActivity
import app.dalnoVia.GalleryPro.ui.mainnavigation.LibraryFragment
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.viewholder.PhotoViewHolder
import app.dalnoVia.GalleryPro.viewholder.VideoViewHolder

class LibraryAdapter(private val activity: Activity) : ListAdapter<MediaItemObj, RecyclerView.ViewHolder>(DiffUtils.MEDIA_ITEM_DIFF_CALLBACK), Filterable {

    /**
     * Search source: filtering reads only this list, never currentList, so a new query searches
     * the full set even after an earlier filter has narrowed what is shown.
     */
    private var mediaItemsSearch: MutableList<MediaItemObj> = mutableListOf()

    /**
     * Setting it rebinds rows 0 until itemCount, so every video cell rechecks its duration text
     * and play icon against the new span; on an empty list the range is zero.
     */
    var span: Int = 3
        set(value) { field = value; notifyItemRangeChanged(0, itemCount) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the item's mediaType: an image builds a photo cell and a video a video
        // cell. Any other value throws.
        return when (viewType) {
            // Photo
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                // attachToRoot is false because RecyclerView attaches the cell itself.
                val binding = CardPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PhotoViewHolder(binding)
            }
            // Video
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                val binding = CardVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type section: ${javaClass.name}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaItem = getItem(position)

        when (holder) {
            is PhotoViewHolder -> {
                holder.setThumbnail(mediaItem.uri)
            }

            is VideoViewHolder -> {
                holder.setThumbnail(mediaItem.uri)
                holder.setDuration(mediaItem.duration)

                // The holder gets span so it can decide from the column count whether the duration
                // and play icon are shown.
                holder.showTxtDuration(span)
                holder.showIconPlay(span)
            }
        }

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so a row that moved without being
            // rebound still reports its current index.
            LibraryFragment.currentPosition = holder.bindingAdapterPosition
            // The pager indexes currentPosition into this list, so both must be set before the
            // activity starts; after a search this is the filtered list.
            App.mediaItems = this.currentList
            val intent = Intent(activity, GalleryPagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * This value becomes the viewType that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).mediaType
    }

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * search copy.
     */
    fun setItems(mediaItems: List<MediaItemObj>){ mediaItemsSearch = mediaItems.toMutableList() }

    override fun getFilter(): Filter = itemsFilter

    private val itemsFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList: MutableList<MediaItemObj> = java.util.ArrayList()

            // An empty query skips the loop and returns an empty list, so the display shows no
            // items.
            if (charSequence.isNotEmpty()){
                for (mediaItem in mediaItemsSearch){
                    // Each field is matched as a lowercase substring, in the order name,
                    // dayMonthYear, monthYear, year. Because of the else-if chain an item is added
                    // at most once: a query of "2023" that matches both dayMonthYear and year adds
                    // the item a single time.
                    if (mediaItem.name.lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(mediaItem)
                    } else if (mediaItem.dayMonthYear.lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(mediaItem)
                    } else if (mediaItem.monthYear.lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(mediaItem)
                    } else if (mediaItem.year.lowercase().contains(charSequence.toString().lowercase())) {
                        filteredList.add(mediaItem)
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // Filter delivers the results on the main thread, and submitList diffs them against
            // the current list.
            submitList(filterResults?.values as MutableList<MediaItemObj>)
        }
    }

}
