/*
 * Robolectric tests drive the photo editor on a generated 160x120 photo in a temporary media
 * folder and check results by pixel colour, by child views and by toasts. Each test must call
 * openEditor first, since it sets the folder, controller and editor that every helper reads. The
 * helpers click an item in a list or open a dialog, wait for the view or holder to appear, and
 * then act on it. save clicks Save, waits for the toast and decodes the single file written under
 * GalleryPro.
 */
package app.dalnoVia.GalleryPro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.ui.edit.PhotoEditActivity
import app.dalnoVia.GalleryPro.ui.edit.photo.BrushDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.EmojiDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.StickerDialog
import app.dalnoVia.GalleryPro.ui.edit.photo.TextDialog
import app.dalnoVia.GalleryPro.utils.Data
import app.dalnoVia.GalleryPro.utils.FilterType
import app.dalnoVia.GalleryPro.utils.PhotoEdit
import app.dalnoVia.GalleryPro.utils.getBitmap
import com.canhub.cropper.CropImageView
import com.google.android.material.slider.Slider
import com.yalantis.ucrop.UCropActivity
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The photo editor, opened by the pager's edit button on a photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditTest {

    /**
     * Gives each test a fresh folder, deleted afterwards, so saved files from one test never reach
     * another.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var folder: File
    /**
     * Kept so that recreate() can rebuild the same activity; tests then reassign editor from it.
     */
    private lateinit var controller: ActivityController<PhotoEditActivity>
    private lateinit var editor: PhotoEditActivity
    /**
     * This is a getter, so each read looks the view up again and follows editor after a recreate.
     */
    private val source get() = editor.requireViewById<PhotoEditorView>(R.id.photoEditorView).source

    /** The editor started with the intent the pager's edit button builds for the library's photo. */
    private fun openEditor(color: String) {
        // newFolder throws if the name already exists, so openEditor runs at most once per test.
        folder = tmp.newFolder("media")
        // The 160x120 size gives the 4:3 ratio that the crop test checks (160 / 120 ≈ 1.33).
        Host.photo(File(folder, "Camera/photo.jpg"), color, size = "160x120")
        val main = Host.startMain(folder).get()
        // The library must list exactly one item; single() throws otherwise, and that item's key
        // is passed as "MediaKey".
        val edit = Intent(main, PhotoEditActivity::class.java).putExtra("MediaKey", Host.listed(main, 1).single())
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        controller = Robolectric.buildActivity(PhotoEditActivity::class.java, edit).setup()
        editor = controller.get()
        // Waits until the image is loaded and laid out; if that never happens, the assertion fails
        // here.
        assertTrue(Host.idleUntil { source.drawable != null && source.width > 0 })
    }

    /**
     * For the 160x120 photo this reads pixel (80, 60).
     */
    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    /**
     * Each neighbouring channel pair must differ by less than 10: (60, 62, 65) passes with
     * differences of 2 and 3, and pure red (255, 0, 0) fails.
     */
    private fun isGray(c: Int) = abs(Color.red(c) - Color.green(c)) < 10 && abs(Color.green(c) - Color.blue(c)) < 10
    /** Whether the image shown (once loaded: Glide empties the view while it loads) [matches] at its centre. */
    private fun shown(matches: (Int) -> Boolean) = source.width > 0 && source.drawable != null && matches(centre(source.getBitmap()))
    private fun shownGray() = shown(::isGray)
    private fun click(id: Int) = editor.requireViewById<View>(id).performClick()

    /**
     * Scrolls first because RecyclerView only binds holders for visible positions.
     */
    private fun clickFilter(name: String) {
        val list = editor.requireViewById<RecyclerView>(R.id.recyclerViewFilters)
        val position = Data.filters.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        Host.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        // The wait above is not asserted; if the holder is still unbound, !! throws here instead.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * reified lets `is T` check the fragment type; waiting for view != null skips a fragment that
     * is added but not yet inflated.
     */
    private inline fun <reified T : DialogFragment> dialog(): T {
        Host.idleUntil { editor.supportFragmentManager.fragments.any { it is T && it.view != null } }
        // first() returns the oldest matching dialog; the brush test uses last() when it needs the
        // newest one.
        return editor.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Saves and returns the new image in the folder, once "Image saved" is shown. */
    private fun save(): Bitmap {
        click(R.id.btnSave)
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Image saved" })
        // single() fails if the save wrote no file or more than one, so each test saves once.
        val saved = File(folder, "GalleryPro").listFiles()!!.single()
        return BitmapFactory.decodeFile(saved.path)
    }

    @Test
    fun grayThenSaveAddsGrayImage() {
        openEditor("red")
        assertFalse(shownGray())
        clickFilter("Gray")
        assertTrue(Host.idleUntil { shownGray() })
        val saved = save()
        // The red photo must come out gray with its red channel between 40 and 120, not merely
        // gray.
        assertTrue(isGray(centre(saved)) && Color.red(centre(saved)) in 40..120)
    }

    @Test
    fun colorFilterTakesThePickedSwatch() {
        openEditor("white")
        clickFilter("Color")
        val colors = editor.requireViewById<RecyclerView>(R.id.recyclerViewColors)
        // On a white photo, the check below passes once blue exceeds red by more than 40.
        val blue = Data.colors.indexOf(0xFF1D89E4.toInt())
        colors.scrollToPosition(blue)
        assertTrue(Host.idleUntil { colors.findViewHolderForAdapterPosition(blue) != null })
        colors.findViewHolderForAdapterPosition(blue)!!.itemView.performClick()
        assertTrue(Host.idleUntil { shown { Color.blue(it) - Color.red(it) > 40 } })
    }

    @Test
    fun textStickerAndEmojiAreInTheSavedImage() {
        openEditor("black")
        val view = editor.requireViewById<PhotoEditorView>(R.id.photoEditorView)
        // Each added item, once it is there, is dragged aside (its translation) so that none hides another.
        val before = view.childCount
        fun added(count: Int) = assertTrue(Host.idleUntil { view.childCount == before + count })
        // Moves the newest child by a fraction of the view's width: -.3 on a 400 px view gives
        // -120 px.
        fun moveLast(dx: Float) { view.getChildAt(view.childCount - 1).translationX = dx * view.width }
        click(R.id.btnText)
        dialog<TextDialog>().requireView().apply {
            requireViewById<EditText>(R.id.txtPhoto).setText("HHHH")
            requireViewById<View>(R.id.btnAddText).performClick()
        }
        added(1)
        moveLast(-.3f)
        click(R.id.btnSticker)
        dialog<StickerDialog>().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
            .let { Host.idleUntil { it.findViewHolderForAdapterPosition(1) != null }; it.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        added(2)
        moveLast(.3f)
        click(R.id.btnEmoji)
        dialog<EmojiDialog>().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
            .let { Host.idleUntil { it.findViewHolderForAdapterPosition(0) != null }; it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        added(3)
        val saved = save()
        // Collects every pixel in a vertical band of columns: on a 160 px image, 0 to .4 covers x
        // 0..63.
        fun pixels(from: Float, to: Float) = (0 until saved.height).flatMap { y ->
            ((saved.width * from).toInt() until (saved.width * to).toInt()).map { saved.getPixel(it, y) } }
        // text in its colour on the left, the blue sticker on the right, the emoji in the middle
        val textColor = Data.colors[6]
        // A text pixel matches when its red and green are each within 30 of the colour's.
        assertTrue(pixels(0f, .4f).any { abs(Color.red(it) - Color.red(textColor)) < 30 && abs(Color.green(it) - Color.green(textColor)) < 30 })
        assertTrue(pixels(.6f, 1f).any { Color.blue(it) > 200 && Color.red(it) < 80 })
        assertTrue(pixels(.4f, .6f).any { Color.red(it) + Color.green(it) + Color.blue(it) > 150 })
    }

    /** A rotation while a dialog shows: it comes back, and its pick reaches the recreated editor. */
    @Test
    fun dialogsComeBackAfterRotation() {
        openEditor("black")
        click(R.id.btnBrush)
        dialog<BrushDialog>()
        // recreate() destroys the activity and builds a new one; editor is reassigned so click and
        // dialog use the new instance.
        editor = controller.recreate().get()
        assertTrue(dialog<BrushDialog>().requireView().requireViewById<Slider>(R.id.sliderBrushSize).value > 0)
        // Dismissed so that the emoji dialog opened next is the only one in the editor.
        dialog<BrushDialog>().dismiss()
        click(R.id.btnEmoji)
        dialog<EmojiDialog>()
        editor = controller.recreate().get()
        val view = editor.requireViewById<PhotoEditorView>(R.id.photoEditorView)
        // Counted on the recreated view, because the one counted before belongs to the destroyed
        // activity.
        val before = view.childCount
        dialog<EmojiDialog>().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
            .let { Host.idleUntil { it.findViewHolderForAdapterPosition(0) != null }; it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        assertTrue(Host.idleUntil { view.childCount == before + 1 })
    }

    @Test
    fun cropChangesTheEditedImage() {
        openEditor("blue")
        assertEquals(4f / 3, source.drawable.intrinsicWidth.toFloat() / source.drawable.intrinsicHeight, .05f)
        click(R.id.btnCrop)
        // Robolectric records started activities instead of launching them, so the crop activity
        // is built by hand from the recorded intent.
        val request = shadowOf(editor).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        val root = crop.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Layout positions are assumed: child 1 is the crop view and child 2, clicked below,
        // confirms the crop.
        val cropView = root.getChildAt(1) as CropImageView
        assertTrue(Host.idleUntil { cropView.wholeImageRect != null })
        // Takes 120x120 from the 160x120 image by cutting 20 px from each side, which leaves a
        // square.
        cropView.cropRect = Rect(20, 0, 140, 120)
        root.getChildAt(2).performClick()
        val result = shadowOf(crop).resultIntent
        // Hands the crop activity's result to the editor, as returning from that activity would.
        shadowOf(editor).receiveResult(request.intent, shadowOf(crop).resultCode, result)
        // A difference under 3 px between width and height counts as square, which allows for
        // rounding.
        val square = { source.drawable?.let { abs(it.intrinsicWidth - it.intrinsicHeight) < 3 } == true }
        assertTrue(Host.idleUntil(done = square))
        // filters then start from the cropped image
        clickFilter("Gray")
        assertTrue(Host.idleUntil { shownGray() && square() })
    }

    @Test
    fun brushSizeIsKeptAndFiltersAreRefusedWhilePainting() {
        openEditor("red")
        click(R.id.btnBrush)
        var brush = dialog<BrushDialog>()
        val size = brush.requireView().requireViewById<Slider>(R.id.sliderBrushSize)
        // defaults: size 20, opacity 100
        assertEquals(20f, size.value)
        assertEquals(100f, brush.requireView().requireViewById<Slider>(R.id.sliderOpacity).value)
        // Waits for layout, so that the tap at 75% of the width lands on the track.
        Host.idleUntil { size.width > 0 }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up at the same point form a tap, which moves the value away from 20.
            size.dispatchTouchEvent(MotionEvent.obtain(time, time, it, size.width * .75f, size.height / 2f, 0))
        }
        val chosen = size.value
        assertNotEquals(20f, chosen)
        brush.dismiss()
        // painting: a filter click is refused
        clickFilter("Gray")
        assertEquals("Cannot apply new filter after painting", ShadowToast.getTextOfLatestToast())
        // The condition never holds, so this waits until its bound runs out, giving a wrongly
        // applied filter time to appear.
        Host.idleUntil(1000) { false }
        assertTrue(source.width > 0 && !isGray(centre(source.getBitmap())))
        // brush off, then on again: the dialog opens with the size chosen before
        click(R.id.btnBrush)
        // The first click turns the brush off and the second turns it on, which opens a new
        // dialog.
        click(R.id.btnBrush)
        // The old dialog may still be listed, so this waits for a different instance whose view
        // exists.
        Host.idleUntil { editor.supportFragmentManager.fragments.filterIsInstance<BrushDialog>().any { it != brush && it.view != null } }
        brush = editor.supportFragmentManager.fragments.filterIsInstance<BrushDialog>().last()
        assertEquals(chosen, brush.requireView().requireViewById<Slider>(R.id.sliderBrushSize).value)
    }

    /** Every filter of the list, in turn on the one slider: its range holds its value, and only the
     * filters that take a value show it; only Color shows the colour list. */
    @Test
    fun sliderRangePerFilterType() {
        openEditor("red")
        val slider = editor.requireViewById<Slider>(R.id.sliderFilter)
        val colors = editor.requireViewById<RecyclerView>(R.id.recyclerViewColors)
        // These filters take no value and must hide the slider.
        val fixed = setOf(FilterType.NONE, FilterType.COLOR, FilterType.GRAY, FilterType.INVERT, FilterType.SKETCH, FilterType.SOBE)
        Data.filters.forEach { filter ->
            PhotoEdit.configSlider(slider, filter.filterType)
            PhotoEdit.showSlider(slider, filter.filterType)
            PhotoEdit.showRecyclerView(colors, filter.filterType)
            // The filter's name is the assertion message, so a failure names the filter.
            assertEquals(filter.name, filter.filterType in fixed, slider.visibility == View.GONE)
            assertEquals(filter.name, filter.filterType == FilterType.COLOR, colors.visibility == View.VISIBLE)
            assertTrue(filter.name, slider.value in slider.valueFrom..slider.valueTo)
            // drawing validates the slider's range, step and value
            slider.draw(Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)))
        }
        // Guards the count, so a filter added to Data.filters without updating this test is
        // noticed.
        assertEquals(23, Data.filters.size)
    }
}
