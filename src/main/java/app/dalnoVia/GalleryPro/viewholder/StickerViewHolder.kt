/*
 * Binds one sticker cell by having Glide load a drawable resource ID into its image view, using
 * that view's context.
 */
package app.dalnoVia.GalleryPro.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardStickerBinding
import com.bumptech.glide.Glide

class StickerViewHolder(val binding: CardStickerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setSticker(imgRes: Int) {
        val sticker = binding.imgSticker
        Glide.with(sticker.context).load(imgRes).into(sticker)
    }

}
