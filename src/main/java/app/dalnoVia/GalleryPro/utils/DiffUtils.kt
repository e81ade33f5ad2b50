/*
 * Shared DiffUtil callbacks for the list adapters: the first method of each pair decides whether
 * two entries are the same row, the second whether that row needs rebinding. Identity uses a key
 * field where the type has one, otherwise the whole value.
 */
package app.dalnoVia.GalleryPro.utils

import androidx.recyclerview.widget.DiffUtil
import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.model.Filter
import app.dalnoVia.GalleryPro.model.MediaItemObj

object DiffUtils {

    val ALBUM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Album>() {
        // Albums are matched by name, so a renamed album diffs as one row removed and another
        // inserted, not as a changed row.
        override fun areItemsTheSame(oldItem: Album, newItem: Album) = oldItem.name == newItem.name
        // Relies on Album's equals; any difference it reports rebinds the card.
        override fun areContentsTheSame(oldItem: Album, newItem: Album) = oldItem == newItem
    }

    // For You's year cards are albums too, told apart the same way.
    val FOR_YOU_DIFF_CALLBACK = ALBUM_DIFF_CALLBACK

    val INT_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
        // For plain values, identity and content are the same test, so a changed value shows as a
        // removal plus an insertion, never as a content change.
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }

    val STRING_DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    val FILTER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Filter>() {
        // Filters are keyed by name, so two filters sharing a name would be taken for one row.
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: Filter, newItem: Filter) = oldItem == newItem
    }

    val MEDIA_ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaItemObj>() {
        // Keyed by the media id, so an item whose other fields change keeps its row and is only
        // rebound.
        override fun areItemsTheSame(oldItem: MediaItemObj, newItem: MediaItemObj) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MediaItemObj, newItem: MediaItemObj) = oldItem == newItem
    }
}
