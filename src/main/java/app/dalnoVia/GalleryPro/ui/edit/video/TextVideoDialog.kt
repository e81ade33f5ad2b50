/*
 * Collects a caption and a screen position for video text, then hands both to the callback given
 * at construction. As buttons in the toggle group are checked, textPosition is updated. Pressing
 * add reads the text field, notifies only when it holds text, and dismisses. Finish dismisses
 * without notifying. The dialog cannot be cancelled, and onStart applies setBackgroundTransparent
 * to it.
 */
package app.dalnoVia.GalleryPro.ui.edit.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.DialogTextVideoBinding
import app.dalnoVia.GalleryPro.utils.TextPosition
import app.dalnoVia.GalleryPro.utils.setBackgroundTransparent

class TextVideoDialog(
    private val notifyData: ((String, TextPosition) -> Unit)? = null,
) : DialogFragment() {
    private lateinit var binding: DialogTextVideoBinding

    /**
     * Stays TOP_LEFT until the user checks a position button.
     */
    var textPosition: TextPosition = TextPosition.TOP_LEFT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be set here, before onViewCreated reaches setListeners.
        binding = DialogTextVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation), it has no one to hand the text to: it closes.
        if (notifyData == null) dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Back presses and outside taps no longer close the dialog, so the two buttons are the
        // user's way out.
        isCancelable = false
    }

    private fun setListeners() {
        binding.btnAddText.setOnClickListener {
            // Calls the private method, not the constructor lambda; an empty field still
            // dismisses.
            notifyData()
            dismiss()
        }

        binding.btnFinish.setOnClickListener {
            // Typed text is dropped here, since the field is never read.
            dismiss()
        }

        // The position follows the button checked; the one a new pick unchecks is passed over.
        // Unknown ids fall back to TOP_LEFT.
        binding.toggleTextPosition.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) textPosition =
                when (checkedId) {
                    R.id.btnCenter -> TextPosition.CENTER
                    R.id.btnBottomCenter -> TextPosition.BOTTOM_CENTER
                    R.id.btnBottomLeft -> TextPosition.BOTTOM_LEFT
                    R.id.btnBottomRight -> TextPosition.BOTTOM_RIGHT
                    R.id.btnTopCenter -> TextPosition.TOP_CENTER
                    R.id.btnTopLeft -> TextPosition.TOP_LEFT
                    R.id.btnTopRight -> TextPosition.TOP_RIGHT
                    else -> TextPosition.TOP_LEFT
                }
        }
    }

    private fun notifyData() {
        val txt = binding.txtVideo.text.toString()
        // Only the length is checked, so "  " passes while "" does not.
        if (txt.isNotEmpty()) notifyData?.invoke(txt, textPosition)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setBackgroundTransparent()
    }
}
