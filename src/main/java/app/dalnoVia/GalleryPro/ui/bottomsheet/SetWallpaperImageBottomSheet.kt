package app.dalnoVia.GalleryPro.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dalnoVia.GalleryPro.databinding.BottomSheetSetWallpaperImageBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks which screen gets the wallpaper: home, lock or both; the choice goes to the listener and
 * the sheet closes.
 */
class SetWallpaperImageBottomSheet(
    private val setWallpaperListener: SetWallpaperListener? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSetWallpaperImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSetWallpaperImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager (rotation), it has no one to hand the pick to: it closes.
        if (setWallpaperListener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnHome.setOnClickListener { onScreenSelected(TypeScreen.HOME) }
        binding.btnLock.setOnClickListener { onScreenSelected(TypeScreen.LOCK) }
        binding.btnHomeLock.setOnClickListener { onScreenSelected(TypeScreen.HOME_LOCK) }
    }

    private fun onScreenSelected(typeScreen: TypeScreen) {
        setWallpaperListener?.onSetWallpaperBtnClicked(typeScreen)
        dismiss()
    }

    enum class TypeScreen {
        HOME, LOCK, HOME_LOCK
    }

    interface SetWallpaperListener {
        fun onSetWallpaperBtnClicked(typeScreen: TypeScreen)
    }
}
