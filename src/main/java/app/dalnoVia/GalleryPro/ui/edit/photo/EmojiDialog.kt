/*
 * Shows a grid of emoji in a dialog and hands the chosen one to the editor. The dialog is the
 * EmojiAdapter's own listener, so a tap reaches onEmojiClicked, which forwards the emoji outward
 * and closes the dialog.
 */
package app.dalnoVia.GalleryPro.ui.edit.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dalnoVia.GalleryPro.adapter.EmojiAdapter
import app.dalnoVia.GalleryPro.databinding.DialogEmojiBinding
import app.dalnoVia.GalleryPro.utils.EmojiListener
import app.dalnoVia.GalleryPro.utils.setBackgroundTransparent

class EmojiDialog(listener: EmojiListener? = null) : DialogFragment(), EmojiListener {

   /** The editor that opened it; a dialog the fragment manager recreates takes its host. */
   private val emojiListener by lazy { listener ?: requireActivity() as EmojiListener }


   private lateinit var binding: DialogEmojiBinding

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = DialogEmojiBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupRecyclerViewEmoji()
   }


   private fun setupRecyclerViewEmoji() {
      binding.recyclerView.adapter = EmojiAdapter(this, requireContext())
   }

   /**
    * Because the emoji is forwarded before dismiss, the editor receives it even though the dialog
    * closes right after.
    */
   override fun onEmojiClicked(emoji: String) {
      emojiListener.onEmojiClicked(emoji)
      dismiss()
   }

   /**
    * The dialog's window exists by onStart, so its background can be cleared here. The safe call
    * skips this when no dialog is attached.
    */
   override fun onStart() {
      super.onStart()
      dialog?.setBackgroundTransparent()
   }
}
