package app.dalnoVia.GalleryPro.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dalnoVia.GalleryPro.databinding.BottomSheetMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The pager's menu. "Set as wallpaper" is shown only for images; a pick is handed to the listener
 * and the sheet closes.
 */
class MediaBottomSheet(
    private val isVideo: Boolean = false,
    private val mediaMenuListener: MediaMenuListener? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation), it has no one to hand the pick to: it closes.
        if (mediaMenuListener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSetAsWallpaper.visibility = if (isVideo) View.GONE else View.VISIBLE
        binding.btnSetAsWallpaper.setOnClickListener { onAction(MediaMenuAction.SET_AS_WALLPAPER) }
        binding.btnDetails.setOnClickListener { onAction(MediaMenuAction.DETAILS) }
    }

    private fun onAction(mediaMenuAction: MediaMenuAction) {
        mediaMenuListener?.onMediaMenuBtnClicked(mediaMenuAction)
        dismiss()
    }

    enum class MediaMenuAction {
        SET_AS_WALLPAPER, DETAILS
    }

    interface MediaMenuListener {
        fun onMediaMenuBtnClicked(mediaMenuAction: MediaMenuAction)
    }
}
