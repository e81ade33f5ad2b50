/*
 * Shows one emoji string as the text of a card in a RecyclerView list.
 */
package app.dalnoVia.GalleryPro.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardEmojiBinding

class EmojiViewHolder(val binding: CardEmojiBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setEmoji(emoji: String) {
        binding.txtEmoji.text = emoji
    }

}
