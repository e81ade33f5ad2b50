/*
 * Lists emoji strings read from the photo_editor_emoji string array and forwards a tapped emoji to
 * an EmojiListener. The list is loaded once when the adapter is built. Each row only shows its
 * string and sets a click that passes that same string back.
 */
package app.dalnoVia.GalleryPro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.CardEmojiBinding
import app.dalnoVia.GalleryPro.utils.DiffUtils
import app.dalnoVia.GalleryPro.utils.EmojiListener
import app.dalnoVia.GalleryPro.viewholder.EmojiViewHolder

class EmojiAdapter(
    private val emojiListener: EmojiListener,
    context: Context
) : ListAdapter<String, EmojiViewHolder>(DiffUtils.STRING_DIFF_CALLBACK) {

    init {
        val emojiList = context.resources.getStringArray(R.array.photo_editor_emoji).toList()
        submitList(emojiList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding = CardEmojiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmojiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val currentPosition = holder.absoluteAdapterPosition
        // The emoji looked up here is captured by the click listener, so the listener always
        // reports the string this holder displays.
        val emoji = getItem(currentPosition)
        holder.setEmoji(emoji)

        holder.itemView.setOnClickListener {
            emojiListener.onEmojiClicked(emoji)
        }
    }
}
