/*
 * Shows the sticker ids from Data.getStickers as cells and reports the tapped id to the
 * StickerListener given at construction.
 */
package app.dalnoVia.GalleryPro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.databinding.CardStickerBinding
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.utils.StickerListener
import app.dalnoVia.GalleryPro.viewholder.StickerViewHolder

class StickerAdapter(private val stickerListener: StickerListener) : ListAdapter<Int, StickerViewHolder>(DiffUtils.INT_DIFF_CALLBACK){

    init {
        // The list is submitted once at construction, so callers never supply items.
        this.submitList(Data.getStickers())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = CardStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // The item is looked up through absoluteAdapterPosition rather than the position argument.
        val sticker = getItem(holder.absoluteAdapterPosition)
        holder.setSticker(sticker)

        // The listener keeps the id read at bind time.
        holder.itemView.setOnClickListener {
            stickerListener.onStickerClicked(sticker)
        }

    }
}
