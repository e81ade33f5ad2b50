/*
 * Shows each entry of Data.filters as a preview of the same image, uri, and lets the user check
 * one at a time. positionFilter and lastHolderClicked track the checked row, starting at position
 * 0, so a click can move the check mark without rebinding. While brushModeEnabled is true, clicks
 * only show a toast, and neither the selection nor the FilterListener changes.
 */
package app.dalnoVia.GalleryPro.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.databinding.CardFilterBinding
import app.dalnoVia.GalleryPro.model.Filter
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.utils.FilterListener
import app.dalnoVia.GalleryPro.viewholder.FilterViewHolder

class FilterAdapter(
    private val uri: Uri,
    private val filterListener: FilterListener
) : ListAdapter<Filter, FilterViewHolder>(DiffUtils.FILTER_DIFF_CALLBACK) {

    private var lastHolderClicked: FilterViewHolder? = null
    /**
     * Index of the checked filter in Data.filters; 0 means the first filter starts selected.
     */
    private var positionFilter = 0
    /**
     * Set from outside and never changed here; when true, every click is refused with a toast.
     */
    var brushModeEnabled = false

    init {
        submitList(Data.filters)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = CardFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val currentPosition = holder.absoluteAdapterPosition
        val currentFilter = getItem(currentPosition)
        holder.setName(currentFilter.name)
        holder.setFilter(uri, currentFilter, currentPosition)

        // Binding the checked row again refreshes lastHolderClicked, so a later click unticks the
        // holder that is actually on screen.
        if (positionFilter == currentPosition) {
            holder.showIconChecked(true)
            lastHolderClicked = holder
        } else {
            holder.showIconChecked(false)
        }

        holder.itemView.setOnClickListener {
            // In brush mode the check icon, positionFilter and the listener are left untouched.
            if (brushModeEnabled) {
                Toast.makeText(it.context, "Cannot apply new filter after painting", Toast.LENGTH_SHORT).show()
            } else {
                //remove previous check icon
                lastHolderClicked?.showIconChecked(false)

                //show checked current holder
                holder.showIconChecked(true)

                positionFilter = currentPosition
                lastHolderClicked = holder
                // The listener runs after the selection state is updated and receives the Filter
                // itself rather than its index.
                filterListener.onFilterClicked(currentFilter)
            }
        }
    }
}
