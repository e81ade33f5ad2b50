/*
 * Shows a grid of stickers in a dialog and passes the chosen one's resource value to the editor.
 * The dialog acts as the StickerAdapter's listener, so a tap reaches onStickerClicked, which
 * forwards the value to the outer StickerListener and then closes the dialog.
 */
package app.dalnoVia.GalleryPro.ui.edit.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dalnoVia.GalleryPro.adapter.StickerAdapter
import app.dalnoVia.GalleryPro.databinding.DialogStickerBinding
import app.dalnoVia.GalleryPro.utils.StickerListener
import app.dalnoVia.GalleryPro.utils.setBackgroundTransparent

class StickerDialog(listener: StickerListener? = null) : DialogFragment(),
   StickerListener {

   /** The editor that opened it; a dialog the fragment manager recreates takes its host. */
   private val stickerListener by lazy { listener ?: requireActivity() as StickerListener }


   private lateinit var binding: DialogStickerBinding

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = DialogStickerBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupRecyclerViewSticker()
   }


   private fun setupRecyclerViewSticker() {
      binding.recyclerView.adapter = StickerAdapter(this)
   }

   /**
    * The value is forwarded before dismiss, so the editor gets it even though the dialog closes
    * immediately.
    */
   override fun onStickerClicked(imgRes: Int) {
      stickerListener.onStickerClicked(imgRes)
      dismiss()
   }

   /**
    * The window exists by onStart, so its background can be made transparent here. The safe call
    * skips this when no dialog is attached.
    */
   override fun onStart() {
      super.onStart()
      dialog?.setBackgroundTransparent()
   }
}
