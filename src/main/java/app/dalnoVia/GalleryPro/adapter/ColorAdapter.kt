/*
 * Presents the Data.colors palette as a single-choice list and reports each pick to a
 * ColorListener. The choice lives in positionSelected, while lastHolderClicked points at the
 * holder showing the check icon. Both binding and clicking keep the two in step, so a click can
 * move the check mark without a full rebind.
 */
package app.dalnoVia.GalleryPro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.databinding.CardColorBinding
import app.dalnoVia.GalleryPro.utils.ColorListener
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.viewholder.ColorViewHolder

class ColorAdapter(
    private val colorListener: ColorListener
) : ListAdapter<Int, ColorViewHolder>(DiffUtils.INT_DIFF_CALLBACK) {

    /**
     * Lets a click untick the previously checked holder directly, so only one row shows the check.
     */
    private var lastHolderClicked: ColorViewHolder? = null
    /**
     * Index into Data.colors of the chosen color; starting at 6 means the seventh color is checked
     * until the user picks another.
     */
    private var positionSelected = COLOR_POSITION

    init {
        // Submitted in init, so the palette is in place as soon as the adapter is built.
        submitList(Data.colors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = CardColorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val currentPosition = holder.absoluteAdapterPosition
        val color = getItem(currentPosition)
        holder.setColor(color, currentPosition)

        // Binding the selected row again refreshes lastHolderClicked, so after scrolling it points
        // at the holder now showing that row.
        if (positionSelected == currentPosition) {
            holder.showCheckIcon(true)
            lastHolderClicked = holder
        } else {
            holder.showCheckIcon(false)
        }

        // Order matters: untick the old holder, tick this one, record position and holder, and
        // only then notify the listener with the color and its index.
        holder.itemView.setOnClickListener {
            lastHolderClicked?.showCheckIcon(false)
            holder.showCheckIcon(true)
            positionSelected = currentPosition
            lastHolderClicked = holder
            colorListener.onColorClicked(color, currentPosition)
        }
    }

    companion object {
        const val COLOR_POSITION = 6
    }
}
