/*
 * Hosts a photo editing screen. The MediaItemObj from the intent is loaded into a PhotoEditor
 * view, and a bottom sheet offers text, sticker, emoji, brush, eraser, crop and filter tools.
 * Dialogs report choices through the listener interfaces this activity implements, and each
 * callback forwards them to the shared photoEditor. photoRaw's uri is the one source for loading,
 * filtering and cropping, and a successful crop replaces it and reloads the image. The sheet's
 * state enables or disables the buttons and drives the image's slide animation, while saving
 * flattens the view to a bitmap and reports back through the view model's LiveData.
 */
package app.dalnoVia.GalleryPro.ui.edit

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.adapter.ColorAdapter
import app.dalnoVia.GalleryPro.adapter.FilterAdapter
import app.dalnoVia.GalleryPro.databinding.ActivityPhotoEditBinding
import app.dalnoVia.GalleryPro.model.Filter
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.edit.photo.BrushDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.EmojiDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.StickerDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.TextDialog
import app.dalnoVia.GalleryPro.utils.BrushListener
import app.dalnoVia.GalleryPro.utils.ColorListener
import app.dalnoVia.GalleryPro.utils.EmojiListener
import app.dalnoVia.GalleryPro.utils.FilterListener
import app.dalnoVia.GalleryPro.utils.PhotoEdit
import app.dalnoVia.GalleryPro.utils.StickerListener
import app.dalnoVia.GalleryPro.utils.applyFilter
import app.dalnoVia.GalleryPro.utils.getBitmap
import app.dalnoVia.GalleryPro.utils.getCropIntent
import app.dalnoVia.GalleryPro.utils.setThumbnailSkippingCache
import app.dalnoVia.GalleryPro.utils.showColorPickerDialog
import app.dalnoVia.GalleryPro.viewmodel.SaveImageViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.yalantis.ucrop.UCrop

import ja.burhanrashid52.photoeditor.PhotoEditor

import jp.wasabeef.glide.transformations.ColorFilterTransformation

class PhotoEditActivity : AppCompatActivity(), TextDialog.TextListener, StickerListener, EmojiListener, BrushListener, FilterListener, ColorListener {

    private val saveImageViewModel: SaveImageViewModel by viewModels()
    private val binding by lazy { ActivityPhotoEditBinding.inflate(layoutInflater) }
    private val photoEditorView by lazy { binding.photoEditorView }
    /**
     * Created on first use from photoRaw!!.uri!!, so it must not be touched before getExtras has
     * set photoRaw with a uri.
     */
    private val filterAdapter by lazy { FilterAdapter(photoRaw!!.uri!!, this) }
    /**
     * Tracks whether brush drawing is on; toggleBrushMode flips it and hiding the sheet clears it.
     */
    private var brushEnabled = false
    /**
     * The last filter tapped, or null until one is. The slider listener and the expanded-sheet
     * callback read it to choose the slider and colour list to show.
     */
    private var filterSelected: Filter? = null

    private val photoEditor by lazy {
        PhotoEditor.Builder(this, photoEditorView).setPinchTextScalable(true).build()
    }

    private val bottomSheetFilter by lazy {
        BottomSheetBehavior.from(binding.bottomSheet.parent as View)
    }

    private var photoRaw: MediaItemObj? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: the binding is set as content first, and photoRaw must be read before
        // setImage loads it and before setupRecyclerViewFilters creates the filterAdapter that
        // dereferences its uri.
        getExtras()
        setImage()
        setupRecyclerViewFilters()
        setListeners()
        setObservers()
    }

    private fun setupRecyclerViewFilters() {
        binding.bottomSheet.recyclerViewFilters.adapter = filterAdapter
        binding.bottomSheet.recyclerViewColors.adapter = ColorAdapter(this)
    }

    private fun setObservers() {
        // Each emitted value shows one toast: true for a successful save, false for a failure.
        saveImageViewModel.saveImage.observe(this) { saved ->
            if (saved) {
                Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Error saving image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setListeners() {
        binding.btnSave.setOnClickListener {
            // Removes the helper frame around the selected element before the view is flattened,
            // so the frame is not drawn into the saved bitmap.
            photoEditor.clearHelperBox()
            val bitmap = photoEditorView.getBitmap()
            saveImageViewModel.saveBitmap(bitmap)
        }

        binding.btnUndo.setOnClickListener { photoEditor.undo() }

        binding.btnRedo.setOnClickListener { photoEditor.redo() }

        binding.bottomSheet.btnText.setOnClickListener {
            TextDialog(this).show(supportFragmentManager, null)
        }

        binding.bottomSheet.btnCrop.setOnClickListener {
            // Does nothing when no media item came in; the cropped result arrives through
            // requestCropImage.
            photoRaw?.let {
                requestCropImage.launch(
                    getCropIntent(
                        it.uri!!
                    )
                )
            }
        }

        binding.bottomSheet.btnSticker.setOnClickListener {
            StickerDialog(this).show(supportFragmentManager, null)
        }

        binding.bottomSheet.btnEmoji.setOnClickListener {
            EmojiDialog(this).show(supportFragmentManager, null)
        }

        binding.bottomSheet.btnBrush.setOnClickListener { toggleBrushMode() }

        binding.bottomSheet.btnEraser.setOnClickListener { photoEditor.brushEraser() }

        binding.bottomSheet.sliderFilter.addOnChangeListener { slider, value, fromUser ->
            if (fromUser && photoEditor.brushDrawableMode != true)
                PhotoEdit.applyNewFilterValues(
                    value,
                    filterSelected?.filterType,
                    photoRaw?.uri,
                    photoEditorView.source
                )
        }

        bottomSheetFilter.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every tool, undo, redo and save button is disabled while the sheet is expanded
                // and enabled again in any other state.
                val buttonsEnabled = newState != STATE_EXPANDED

                binding.bottomSheet.btnText.isEnabled = buttonsEnabled
                binding.bottomSheet.btnCrop.isEnabled = buttonsEnabled
                binding.bottomSheet.btnSticker.isEnabled = buttonsEnabled
                binding.bottomSheet.btnEmoji.isEnabled = buttonsEnabled
                binding.bottomSheet.btnBrush.isEnabled = buttonsEnabled
                binding.bottomSheet.btnEraser.isEnabled = buttonsEnabled

                binding.btnRedo.isEnabled = buttonsEnabled
                binding.btnUndo.isEnabled = buttonsEnabled

                binding.btnSave.isEnabled = buttonsEnabled

                when (newState) {
                    STATE_EXPANDED -> {
                        // onSlide hides the slider and colour list on every drag, so reaching the
                        // expanded state shows them again for the selected filter; nothing is
                        // shown if none is selected.
                        filterSelected?.let { filter ->
                            PhotoEdit.showSlider(
                                binding.bottomSheet.sliderFilter,
                                filter.filterType
                            )
                            PhotoEdit.showRecyclerView(
                                binding.bottomSheet.recyclerViewColors,
                                filter.filterType
                            )
                        }
                    }

                    // Hiding the sheet turns brush drawing off and resets the button tint to
                    // white; the next brush tap turns it on again.
                    STATE_HIDDEN -> {
                        binding.bottomSheet.btnBrush.imageTintList =
                            ColorStateList.valueOf(Color.WHITE)
                        photoEditor.setBrushDrawingMode(false)
                        brushEnabled = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only upward movement animates. For example, an offset of 0.5 turns the arrow 90
                // degrees, scales the image to 0.875, lifts it 125 px and fades both button rows
                // to half; at 1 it reaches 180 degrees, 0.75, 250 px and full transparency.
                if (slideOffset > 0) {
                    binding.bottomSheet.imgArrow.rotation = slideOffset * 180
                    binding.photoEditorView.scaleX = 1F - slideOffset * 0.25F
                    binding.photoEditorView.scaleY = 1F - slideOffset * 0.25F
                    binding.photoEditorView.translationY = -slideOffset * 250
                    binding.layoutButtonsTop.alpha = 1 - slideOffset
                    binding.bottomSheet.layoutButtons.alpha = 1 - slideOffset
                }
                // Hidden on any slide, including downward ones toward collapsed or hidden.
                binding.bottomSheet.sliderFilter.visibility = View.GONE
                binding.bottomSheet.recyclerViewColors.visibility = View.GONE
            }
        })
    }

    private fun toggleBrushMode() {
        // Turning on also marks the filter adapter as in brush mode and opens BrushDialog; turning
        // off only resets the tint and the editor.
        if (!brushEnabled) {
            filterAdapter.brushModeEnabled = true
            BrushDialog(this).show(supportFragmentManager, null)
        }
        // The tint follows the old state: off-to-on gives blue_500 and on-to-off gives white.
        // After that the flag flips and the editor's drawing mode is set to match.
        binding.bottomSheet.btnBrush.imageTintList = ColorStateList.valueOf(
            if (brushEnabled) Color.WHITE else ResourcesCompat.getColor(
                resources, R.color.blue_500, null
            )
        )
        brushEnabled = !brushEnabled
        photoEditor.setBrushDrawingMode(brushEnabled)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val requestCropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                // A cancelled crop, or one without an output uri, leaves the image unchanged;
                // otherwise the cropped uri replaces photoRaw's and is loaded.
                res.data?.let { UCrop.getOutput(it) }?.let {
                    photoRaw?.uri = it
                    setImage()
                }
            }
        }

    private fun setImage() {
        // Does nothing when photoRaw is null, but expects a uri whenever an item is present.
        photoRaw?.let {
            photoEditorView.source.setThumbnailSkippingCache(it.uri!!)
        }
    }

    private fun getExtras() {
        // Stays null when the intent carries no extras or no parcelable under "MediaKey".
        photoRaw = intent.extras?.getParcelable("MediaKey")
    }

    override fun onTextChanged(text: String, color: Int) {
        photoEditor.addText(text, color)
    }

    override fun onStickerClicked(imgRes: Int) {
        // Decodes the resource id into a new bitmap on each tap before adding it to the editor.
        photoEditor.addImage(BitmapFactory.decodeResource(resources, imgRes))
    }

    override fun onEmojiClicked(emoji: String) {
        photoEditor.addEmoji(emoji)
    }

    override fun onColorChanged(color: Int) {
        photoEditor.brushColor = color
    }

    override fun onOpacityChanged(opacity: Int) {
        photoEditor.setOpacity(opacity)
    }

    override fun onBrushSizeChanged(brushSize: Float) {
        photoEditor.brushSize = brushSize
    }

    override fun onFilterClicked(filter: Filter) {
        filterSelected = filter
        // filterSelected is stored first so later slider moves and sheet expansion refer to this
        // filter; the image is then loaded from photoRaw's uri with the filter's transformation.
        photoEditorView.source.applyFilter(
            photoRaw!!.uri!!,
            filter.transformation
        )
        // The slider is configured for the filter type before it is shown, and the colour list is
        // shown or hidden by the same type.
        PhotoEdit.configSlider(binding.bottomSheet.sliderFilter, filter.filterType)
        PhotoEdit.showSlider(
            binding.bottomSheet.sliderFilter,
            filter.filterType
        )
        PhotoEdit.showRecyclerView(
            binding.bottomSheet.recyclerViewColors,
            filter.filterType
        )
    }

    override fun onColorClicked(color: Int, positionSelected: Int) {
        // Position 0 opens the picker; its colour is applied as a swatch's is.
        if (positionSelected == 0) showColorPickerDialog(::applyColorFilter)
        else applyColorFilter(color)
    }

    /**
     * The Color filter in [color], with the default layer's alpha, on the image at photoRaw's uri.
     */
    private fun applyColorFilter(color: Int) {
        photoEditorView.source.applyFilter(
            photoRaw!!.uri!!,
            ColorFilterTransformation(ColorUtils.setAlphaComponent(color, 0x50))
        )
    }

    override fun onBackPressed() {
        // Back first collapses an expanded filter sheet; only from other states does it leave the
        // screen.
        if (bottomSheetFilter.state == STATE_EXPANDED) bottomSheetFilter.state = STATE_COLLAPSED
        else super.onBackPressed()
    }
}
