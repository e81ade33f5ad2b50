/*
 * Collects a piece of text and a color for the photo editor, and tints the text field as colors
 * are picked. Palette taps arrive at onColorClicked, where position 0 opens the free picker. The
 * Add button sends the text and color to the TextListener and closes the dialog.
 */
package app.dalnoVia.GalleryPro.ui.edit.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dalnoVia.GalleryPro.adapter.ColorAdapter
import app.dalnoVia.GalleryPro.databinding.DialogTextBinding
import app.dalnoVia.GalleryPro.utils.ColorListener
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.setBackgroundTransparent
import app.dalnoVia.GalleryPro.utils.showColorPickerDialog

class TextDialog(listener: TextListener? = null) : DialogFragment(), ColorListener {

   /** The editor that opened it; a dialog the fragment manager recreates takes its host. */
   private val textListener by lazy { listener ?: requireActivity() as TextListener }

   private lateinit var binding: DialogTextBinding

   /**
    * The setter only recolors the text field and reads binding, so color must not be assigned
    * before onCreateView. The initializer bypasses the setter, which is why onViewCreated applies
    * the color explicitly.
    */
   var color = Data.colors[ColorAdapter.COLOR_POSITION]
      set(value) {
         field = value
         setTextColor(color)
      }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = DialogTextBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupRecyclerViewColors()
      setTextColor(color)
      setListeners()
   }

   private fun setTextColor(color: Int) {
      binding.txtPhoto.setTextColor(color)
   }

   private fun setupRecyclerViewColors() {
      binding.recyclerView.adapter = ColorAdapter(this)
   }

   private fun setListeners() {
      binding.btnAddText.setOnClickListener {
         notifyText()
         dismiss()
      }
   }

   private fun notifyText() {
      val text = binding.txtPhoto.text.toString()
      // Empty text is dropped: the dialog still closes, but the listener is not called.
      if (text.isNotEmpty()) {
         textListener.onTextChanged(text, color)
      }
   }

   override fun onStart() {
      super.onStart()
      dialog?.setBackgroundTransparent()
   }

   /**
    * Position 0 opens the free picker, and the setter reference routes its result through the same
    * recoloring path.
    */
   override fun onColorClicked(color: Int, positionSelected: Int) {
      if (positionSelected == 0) {
         requireContext().showColorPickerDialog(this::color::set)
      } else {
         this.color = color
      }
   }

   /**
    * Receives the finished text and color. When no listener is passed to the constructor, the host
    * activity must implement this interface, or the cast in textListener fails.
    */
   interface TextListener {
      fun onTextChanged(text: String, color: Int)
   }
}
