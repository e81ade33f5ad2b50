package app.dalnoVia.GalleryPro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dalnoVia.GalleryPro.device.ShadowMediaRetriever
import app.dalnoVia.GalleryPro.ui.edit.VideoEditActivity
import app.dalnoVia.GalleryPro.ui.edit.video.RangeView
import app.dalnoVia.GalleryPro.ui.edit.video.TextVideoDialog
import app.dalnoVia.GalleryPro.utils.FFmpegProcessState
import app.dalnoVia.GalleryPro.viewmodel.EditVideoViewModel
import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButtonToggleGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The video editor, opened by the pager's edit button on a 4 s video with sound. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaRetriever::class])
class VideoEditTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var folder: File
    private lateinit var raw: File
    private lateinit var controller: ActivityController<VideoEditActivity>
    private lateinit var editor: VideoEditActivity
    private val vm get() = ViewModelProvider(editor)[EditVideoViewModel::class.java]
    private val range get() = editor.requireViewById<RangeView>(R.id.range)

    /** The editor started with the intent the pager's edit button builds for the library's video. */
    private fun openEditor() {
        folder = tmp.newFolder("media")
        raw = Host.video(File(folder, "Camera/clip.mp4"), 4)
        val main = Host.startMain(folder).get()
        val edit = Intent(main, VideoEditActivity::class.java).putExtra("MediaKey", Host.listed(main, 1).single())
        controller = Robolectric.buildActivity(VideoEditActivity::class.java, edit).setup()
        editor = controller.get()
    }

    private fun click(id: Int) = editor.requireViewById<View>(id).performClick()
    private fun text(id: Int) = editor.requireViewById<TextView>(id).text.toString()
    /** The trim panel's start, end and length. */
    private fun trimLabels() = listOf(R.id.txtStartTime, R.id.txtEndTime, R.id.txtTrimDuration).map { text(it) }

    /** Clicks an edit and waits for ffmpeg's result, the new file the editor plays. */
    private fun edit(id: Int, root: View = editor.window.decorView): File {
        val before = vm.pathEdited.value
        root.requireViewById<View>(id).performClick()
        assertTrue(Host.idleUntil { vm.pathEdited.value != before && vm.processState.value == FFmpegProcessState.PROCESSED })
        return File(vm.pathEdited.value!!)
    }

    /** Drags the [left] or right handle of the trim range from one fraction of the track to another. */
    private fun drag(left: Boolean, from: Float, to: Float) {
        val bar = 12 * editor.resources.displayMetrics.density
        fun x(f: Float) = bar + f * (range.width - 2 * bar)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to x(from) + (if (left) -bar / 2 else bar / 2), MotionEvent.ACTION_MOVE to x(to), MotionEvent.ACTION_UP to x(to))
            .forEach { (action, x) -> range.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, range.height / 2f, 0)) }
    }

    private fun toast(id: Int): String? {
        ShadowToast.reset()
        click(id)
        Host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun run(vararg command: String) = ProcessBuilder(*command).start().let { p -> p.inputStream.readBytes().also { p.waitFor() } }
    private fun probe(file: File) = String(run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width,height", "-of", "default=nw=1", file.path)).lines()
    private fun duration(file: File) = probe(file).first { it.startsWith("duration=") }.substringAfter('=').toDouble()
    private fun size(file: File) = probe(file).filter { it.startsWith("width=") || it.startsWith("height=") }.map { it.substringAfter('=').toInt() }
    private fun hasAudio(file: File) = "codec_type=audio" in probe(file)

    /** A frame as gray bytes, after [filter]; mean absolute difference of two frames. */
    private fun frame(file: File, at: String = "0", filter: String = "null") =
        run("ffmpeg", "-v", "error", "-ss", at, "-i", file.path, "-frames:v", "1", "-vf", "$filter,format=gray", "-f", "rawvideo", "-")
    private fun diff(a: ByteArray, b: ByteArray, from: Int = 0) = (from until a.size).sumOf { abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) } / (a.size - from).toDouble()

    @Test
    fun editsRunFfmpegAndTheResultIsSaved() {
        openEditor()
        assertEquals("Edit the video before saving", toast(R.id.btnSave))
        // trim 1 s to 3 s: the handles at a quarter and three quarters of the track
        click(R.id.btnTrim)
        assertTrue(Host.idleUntil { drag(true, 0f, .25f); text(R.id.txtStartTime) == "00:01" })
        drag(false, 1f, .75f)
        assertEquals(listOf("00:01", "00:03", "00:02"), trimLabels())
        val trimmed = edit(R.id.btnProcessTrim)
        assertEquals(2.0, duration(trimmed), .25)
        // fast motion halves the length
        assertEquals(duration(trimmed) / 2, duration(edit(R.id.btnFastMotion)), .2)
        // rotate swaps width and height
        assertEquals(listOf(120, 160), size(edit(R.id.btnRotate)))
        // crop 1:1: the frame's rectangle, in numbers, yields a square
        click(R.id.btnCrop)
        val frame = editor.requireViewById<CropImageView>(R.id.cropFrame)
        assertTrue(Host.idleUntil { frame.wholeImageRect != null })
        click(R.id.btn16_9)
        click(R.id.btn1_1)
        assertTrue(Host.idleUntil { frame.cropRect!!.let { abs(it.width() - it.height()) <= 2 } })
        val rect = frame.cropRect!!
        val cropped = edit(R.id.btnProcessCrop)
        assertEquals(listOf(rect.left, rect.top, rect.width(), rect.height()), listOf(vm.x, vm.y, vm.width, vm.height))
        assertEquals(listOf(rect.width(), rect.width()), size(cropped))
        // remove audio
        assertFalse(hasAudio(edit(R.id.btnSilent)))
        val silent = File(vm.pathEdited.value!!)
        // text at bottom centre, with a quote, a colon and a percent sign, changes the frames' lower half;
        // a second tap on the position keeps it chosen
        click(R.id.btnText)
        Host.idleUntil { editor.supportFragmentManager.fragments.any { it is TextVideoDialog && it.view != null } }
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<TextVideoDialog>().single().requireView()
        dialog.requireViewById<EditText>(R.id.txtVideo).setText("It's 5:30, 100%")
        repeat(2) { dialog.requireViewById<View>(R.id.btnBottomCenter).performClick() }
        assertEquals(R.id.btnBottomCenter, dialog.requireViewById<MaterialButtonToggleGroup>(R.id.toggleTextPosition).checkedButtonId)
        val texted = edit(R.id.btnAddText, dialog)
        val (before, after) = frame(silent) to frame(texted)
        assertTrue(diff(before, after, before.size / 2) > 10)
        // undo, then redo: the same file again
        click(R.id.btnUndo)
        assertTrue(Host.idleUntil { vm.pathEdited.value == silent.path })
        click(R.id.btnRedo)
        assertTrue(Host.idleUntil { vm.pathEdited.value == texted.path })
        // save: a new video in the folder, the edited one
        assertEquals("Video saved", toast(R.id.btnSave))
        assertArrayEquals(texted.readBytes(), File(folder, "GalleryPro").listFiles()!!.single().readBytes())
    }

    @Test
    fun trimRefusesEmptyAndFullRange() {
        openEditor()
        click(R.id.btnTrim)
        // the timeline holds 16 frames (4:3, as tall as it) spread over the clip: the 16th is drawn too
        val timeline = editor.requireViewById<View>(R.id.timeline)
        assertTrue(Host.idleUntil { timeline.height > 0 })
        val frameWidth = timeline.height * 4 / 3
        val strip = Bitmap.createBitmap(frameWidth * 17, timeline.height, Bitmap.Config.ARGB_8888)
        assertTrue(Host.idleUntil {
            strip.eraseColor(Color.TRANSPARENT)
            timeline.draw(Canvas(strip))
            Color.alpha(strip.getPixel(frameWidth * 31 / 2, timeline.height / 2)) == 255
        })
        val refused = "Video duration cannot be 0 or same duration"
        assertEquals(refused, toast(R.id.btnProcessTrim))
        // the left handle onto the right one: an empty range
        assertTrue(Host.idleUntil { drag(true, 0f, 1f); text(R.id.txtTrimDuration) == "00:00" })
        assertEquals(refused, toast(R.id.btnProcessTrim))
        // back to the start: the full length
        drag(true, 1f, 0f)
        assertEquals("00:04", text(R.id.txtTrimDuration))
        assertEquals(refused, toast(R.id.btnProcessTrim))
        // a trim chosen, then the panel closed: reopened, it shows and trims the full length again
        drag(true, 0f, .25f)
        assertEquals("00:03", text(R.id.txtTrimDuration))
        editor.requireViewById<View>(R.id.layoutTrimVideo).requireViewById<View>(R.id.btnFinish).performClick()
        click(R.id.btnTrim)
        assertEquals(listOf("00:00", "00:04", "00:04"), trimLabels())
        assertEquals(refused, toast(R.id.btnProcessTrim))
        Host.idleUntil(1000) { false }
        assertNull(vm.pathEdited.value)
    }

    /** A rotation with the text dialog open closes it and keeps the edits: the next one builds on them. */
    @Test
    fun rotationKeepsTheEdits() {
        openEditor()
        val rotated = edit(R.id.btnRotate)
        click(R.id.btnText)
        Host.idleUntil { editor.supportFragmentManager.fragments.any { it is TextVideoDialog && it.view != null } }
        editor = controller.recreate().get()
        assertTrue(Host.idleUntil { editor.supportFragmentManager.fragments.none { it is TextVideoDialog } })
        val flipped = edit(R.id.btnFlipVertical)
        assertEquals(listOf(120, 160), size(flipped))
        assertEquals(listOf(rotated.path, flipped.path), vm.backStackPaths.drop(1))
    }

    /** Each action's command from the original video, with reset between; undo and redo at the ends. */
    @Test
    fun commandPerActionAndBackStack() {
        openEditor()
        val original = File(vm.backStackPaths.single())
        fun fromOriginal(id: Int): File {
            click(R.id.btnReset)
            Host.idleUntil { vm.pathEdited.value == null || vm.pathEdited.value == original.path }
            return edit(id)
        }
        val slow = fromOriginal(R.id.btnSlowMotion)
        assertEquals(8.0, duration(slow), .3)
        // redo at the top of the stack stays
        click(R.id.btnRedo)
        Host.idleUntil(500) { false }
        assertEquals(slow.path, vm.pathEdited.value)
        val stop = fromOriginal(R.id.btnStopMotion)
        assertTrue(duration(stop) < 1.5 && !hasAudio(stop))
        assertTrue(diff(frame(fromOriginal(R.id.btnReverse)), frame(original, "3.9")) < 3)
        assertTrue(diff(frame(fromOriginal(R.id.btnFlipHorizontal)), frame(original, filter = "hflip")) < 3)
        val flipped = fromOriginal(R.id.btnFlipVertical)
        assertTrue(diff(frame(flipped), frame(original, filter = "vflip")) < 3)
        assertTrue(diff(frame(flipped), frame(original)) > 10)
        // undo down to the original, and no further; reset empties the stack: nothing to save
        click(R.id.btnUndo)
        click(R.id.btnUndo)
        assertTrue(Host.idleUntil { vm.pathEdited.value == original.path })
        // an edit made there replaces the version undone
        val rotated = edit(R.id.btnRotate)
        assertEquals(listOf(original.path, rotated.path), vm.backStackPaths)
        assertFalse(flipped.exists())
        click(R.id.btnUndo)
        assertTrue(Host.idleUntil { vm.pathEdited.value == original.path })
        click(R.id.btnReset)
        assertEquals(listOf(original.path), vm.backStackPaths)
        assertEquals("Edit the video before saving", toast(R.id.btnSave))
    }
}
