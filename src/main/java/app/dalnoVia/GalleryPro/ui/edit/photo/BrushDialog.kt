/*
 * Lets the user set a brush's color, size and opacity, sending each change to a BrushListener
 * while a preview image mirrors it. On view creation it reads the stored size and opacity from
 * SettingsSharedPrefs, takes the palette's default color, and sends all three to the listener.
 * Only after that does it attach the slider listeners, so the editor starts in step with the saved
 * settings. Slider moves are written back to preferences, but the color is not.
 */
package app.dalnoVia.GalleryPro.ui.edit.photo

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dalnoVia.GalleryPro.adapter.ColorAdapter
import app.dalnoVia.GalleryPro.databinding.DialogBrushBinding
import app.dalnoVia.GalleryPro.utils.BrushListener
import app.dalnoVia.GalleryPro.utils.ColorListener
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.SettingsSharedPrefs
import app.dalnoVia.GalleryPro.utils.showColorPickerDialog

class BrushDialog(listener: BrushListener? = null) : DialogFragment(), ColorListener {

   /** The editor that opened it; a dialog the fragment manager recreates takes its host. */
   private val brushListener by lazy { listener ?: requireActivity() as BrushListener }

   private lateinit var binding: DialogBrushBinding

   /**
    * The setter notifies the listener and tints the preview, and both read binding, so color must
    * not be assigned before onCreateView. The initializer sets the field without running the
    * setter.
    */
   var color = Data.colors[ColorAdapter.COLOR_POSITION]
      set(value) {
         field = value
         brushListener.onColorChanged(color)
         setIconPreviewColor()
      }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = DialogBrushBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Assigning the color again runs the setter now that binding exists, which pushes the
      // starting color to the listener and the preview.
      color = Data.colors[ColorAdapter.COLOR_POSITION]
      setOpacity()
      setSize()
      setupRecyclerViewColors()
      setListeners()
   }

   private fun setSize() {
      val size = SettingsSharedPrefs.getBrushSize(requireContext())
      binding.sliderBrushSize.value = size
      brushListener.onBrushSizeChanged(size)
      setIconPreviewSize(size)
   }

   private fun setOpacity() {
      val opacity = SettingsSharedPrefs.getBrushOpacity(requireContext())
      binding.sliderOpacity.value = opacity.toFloat()
      brushListener.onOpacityChanged(opacity)
      setIconPreviewAlpha(opacity.toFloat())
   }

   private fun setupRecyclerViewColors() {
      binding.recyclerView.adapter = ColorAdapter(this)
   }

   private fun setListeners() {
      // Only user changes (fromUser true) are forwarded and saved. The values set in setSize and
      // setOpacity are not echoed back.
      binding.sliderBrushSize.addOnChangeListener { _, value, fromUser ->
         if (fromUser) {
            brushListener.onBrushSizeChanged(value)
            setIconPreviewSize(value)
            SettingsSharedPrefs.setBrushSize(value, requireContext())
         }
      }

      binding.sliderOpacity.addOnChangeListener { _, value, fromUser ->
         if (fromUser) {
            // toInt truncates, so a slider value of 55.7 is sent and stored as 55.
            brushListener.onOpacityChanged(value.toInt())
            setIconPreviewAlpha(value)
            SettingsSharedPrefs.setBrushOpacity(value.toInt(), requireContext())
         }
      }
   }

   /**
    * The slider value is used directly as the pixel width and height of a square preview; for
    * example, 24.0 gives a 24 by 24 view. Assigning layoutParams back is what applies the change.
    */
   private fun setIconPreviewSize(value: Float) {
      val params = binding.imgBrushPreview.layoutParams
      params.width = value.toInt()
      params.height = value.toInt()

      binding.imgBrushPreview.layoutParams = params

      binding.imgBrushPreview.requestLayout()
   }

   private fun setIconPreviewColor() {
      binding.imgBrushPreview.imageTintList = ColorStateList.valueOf(color)
   }

   override fun onColorClicked(color: Int, positionSelected: Int) {
      // Position 0 opens the free color picker. The setter reference sends the picked color
      // through the same listener and preview path as a palette tap.
      if (positionSelected == 0) {
         requireContext().showColorPickerDialog(this::color::set)
      } else {
         this.color = color
      }
   }

   /**
    * Opacity is divided by 100 to get View alpha, so 40 gives 0.4.
    */
   private fun setIconPreviewAlpha(opacity: Float) {
      binding.imgBrushPreview.alpha = opacity / 100
   }

}
