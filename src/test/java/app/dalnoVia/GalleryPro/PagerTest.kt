/*
 * Exercises GalleryPagerActivity as it opens from a library cell. Each test first writes media
 * into Camera/ with fixed dates. openPager then starts MainActivity, taps a cell and builds the
 * pager from the intent MainActivity asked Robolectric to start. Every later screen (video viewer,
 * details, crop) is built the same way through start(), which records its controller in started so
 * that close() can destroy them all. Gestures and bottom-sheet taps go through swipe and sheet,
 * results are polled with Host.idleUntil, favourites() reads the app's database directly, and
 * wallpaper reads what the shadow WallpaperManager received.
 */
package app.dalnoVia.GalleryPro

import android.app.Activity
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.text.format.Formatter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardGalleryPagerBinding
import app.dalnoVia.GalleryPro.device.FolderMediaStore
import app.dalnoVia.GalleryPro.device.ShadowMediaRetriever
import app.dalnoVia.GalleryPro.device.ShadowWallpaper
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.gallery.GalleryPagerActivity
import app.dalnoVia.GalleryPro.ui.info.DetailsMediaActivity
import app.dalnoVia.GalleryPro.ui.mainnavigation.LibraryFragment
import app.dalnoVia.GalleryPro.ui.viewer.VideoPlayerActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The pager a library cell opens, and its actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaRetriever::class, ShadowWallpaper::class])
class PagerTest {

    /**
     * Each test gets a fresh directory that is removed after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Lazy, so the folder is created on first use, after the rule has set up the temporary root;
     * calling newFolder before that throws.
     */
    private val folder by lazy { tmp.newFolder("media") }
    /**
     * Used by the delete test to carry out a pending delete request through confirmDelete.
     */
    private lateinit var store: FolderMediaStore
    /**
     * The items as the library listed them, newest first, so items[i] is the pager's position i.
     */
    private lateinit var items: List<MediaItemObj>
    private lateinit var pager: GalleryPagerActivity
    /**
     * Every controller opened during the test, in order, so close() can tear them all down.
     */
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so that after a recreate it finds the view in the current pager.
     */
    private val list get() = pager.requireViewById<RecyclerView>(R.id.recyclerView)

    /** Media in Camera/, [age] seconds old (the library lists newest first). */
    private fun photo(name: String, color: String, age: Int, size: String = "64x48") =
        Host.photo(File(folder, "Camera/$name"), color, 1_600_000_000_000 - age * 1000L, size)
    /**
     * Ages are seconds subtracted from a fixed base in milliseconds; age 1 gives a date 1000 ms
     * before age 0, so lower ages are listed first.
     */
    private fun video(name: String, age: Int) = Host.video(File(folder, "Camera/$name"), 2, 1_600_000_000_000 - age * 1000L)

    /** Starts the app, taps the library cell [tap] and opens the pager with the intent it starts. */
    private fun openPager(count: Int, tap: Int) {
        // lifecycle's AndroidViewModelFactory keeps the first Application in a static: drop an earlier test's one.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        val main = Host.startMain(folder).also(started::add).get()
        items = Host.listed(main, count)
        // register returns the store handle that the delete test uses later.
        store = FolderMediaStore.register(folder)
        // Relies on the grid's children being in adapter order from the top, so child tap is item
        // tap.
        main.requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(tap).performClick()
        // Robolectric records the intent rather than launching it, so the pager is built from that
        // intent here.
        pager = start(GalleryPagerActivity::class.java, shadowOf(main).nextStartedActivity)
        // The pager must have laid out the tapped position, which shows it opened at that item.
        assertTrue(Host.idleUntil { page(tap) != null })
    }

    /**
     * setup() runs create, start and resume, and the controller is kept for close().
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().also(started::add).get()

    /** Closes what was opened, so no player or loader thread outlives the test. */
    @After
    fun close() {
        // The last opened is destroyed first, as a back stack would unwind, which releases the
        // players and loaders.
        started.reversed().forEach { it.pause().stop().destroy() }
        // Stops Glide's threads and clears its singleton so the next test starts from a fresh one.
        com.bumptech.glide.Glide.tearDown()
    }

    /**
     * Null when that position is not laid out; the binding only wraps views that already exist.
     */
    private fun page(position: Int) = list.layoutManager!!.findViewByPosition(position)?.let(CardGalleryPagerBinding::bind)
    private fun click(id: Int, activity: Activity = pager) = activity.requireViewById<View>(id).performClick()
    /**
     * Compares pixels rather than drawable identity, because a freshly loaded resource is always a
     * new object.
     */
    private fun ImageView.shows(res: Int) = drawable.toBitmap().sameAs(context.getDrawable(res)!!.toBitmap())
    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()
    /**
     * Reads the ids in row order; each List step advances the cursor before reading column 0.
     */
    private fun favourites() = pager.openOrCreateDatabase("gallery_database", 0, null).use { db ->
        db.rawQuery("SELECT id FROM favorites", null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }
    }

    /** A finger drags the pager a page forward (or back), and it settles there. */
    private fun swipe(forward: Boolean = true) {
        // The pager keeps LibraryFragment.currentPosition up to date, so the target is one page on
        // from it.
        val to = LibraryFragment.currentPosition + if (forward) 1 else -1
        val t = SystemClock.uptimeMillis()
        // A forward swipe starts at 90% of the width and moves 15% left per step, ending at 15%; a
        // backward swipe runs from 10% to 85%.
        val (from, by) = if (forward) .9f to -.15f else .1f to .15f
        for (i in 0..5) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, list.width * (from + i * by), list.height / 2f, 0))
        }
        // A single child means the pager has settled, with no half-visible neighbour left.
        assertTrue(Host.idleUntil { LibraryFragment.currentPosition == to && list.childCount == 1 && page(to) != null })
    }

    /** Taps a button of the bottom sheet shown under [tag]; the sheet closes. */
    private fun sheet(tag: String, id: Int) {
        val fragments = pager.supportFragmentManager
        // Waits until the dialog fragment has created its view, since the button does not exist
        // before that.
        assertTrue(Host.idleUntil { (fragments.findFragmentByTag(tag) as? DialogFragment)?.view != null })
        (fragments.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(id)!!.performClick()
        // The dismissed sheet's fragment is removed from the manager.
        assertTrue(Host.idleUntil { fragments.findFragmentByTag(tag) == null })
    }

    /**
     * The window is drawn to a new temporary file, decoded again, and its centre pixel returned.
     */
    private fun centre(activity: Activity) = BitmapFactory.decodeFile(Host.screenshot(activity, tmp.newFile()).path)
        .let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun opensAtTheTappedPhotoAndSwipesOnePage() {
        // Ages 0, 1 and 2 list red, green and blue; lime is used because the check needs a green
        // channel above 200.
        photo("red.jpg", "red", 0); photo("green.jpg", "lime", 1); photo("blue.jpg", "blue", 2)
        // Tapping cell 1 opens the green photo.
        openPager(3, 1)
        assertTrue(Host.idleUntil { page(1)!!.thumbnail.drawable != null })
        centre(pager).let { assertTrue(Color.green(it) > 200 && Color.red(it) < 60 && Color.blue(it) < 60) }
        swipe()
        assertTrue(Host.idleUntil { page(2)!!.thumbnail.drawable != null })
        // After the swipe, the centre shows the blue photo.
        centre(pager).let { assertTrue(Color.blue(it) > 200 && Color.red(it) < 60 && Color.green(it) < 60) }
    }

    @Test
    fun videoPagesPlayMutedAndThePlayerLoops() {
        video("a.mp4", 0); video("b.mp4", 1)
        openPager(2, 0)
        // The page's mediaPlayer container holds the PlayerView as its first child.
        val player = (page(0)!!.mediaPlayer.getChildAt(0) as PlayerView).player!!
        assertEquals(items[0].uri, player.currentMediaItem!!.localConfiguration!!.uri)
        // Pages start muted, and repeat mode one makes the video loop.
        assertEquals(0f, player.volume)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertTrue(Host.idleUntil { player.isPlaying })
        // A tap pauses playback and shows the play button; a second tap resumes and hides it.
        page(0)!!.mediaPlayer.performClick()
        assertFalse(player.isPlaying)
        assertEquals(View.VISIBLE, page(0)!!.btnPlay.visibility)
        page(0)!!.mediaPlayer.performClick()
        assertEquals(View.GONE, page(0)!!.btnPlay.visibility)
        assertTrue(player.playWhenReady)
        // One tap on the volume button unmutes the player and switches its icon.
        page(0)!!.btnVolume.performClick()
        assertEquals(1f, player.volume)
        assertTrue(page(0)!!.btnVolume.shows(R.drawable.ic_volume_on))
        // After the swipe, the same player holds the next video, and the unmuted state carries
        // over to the new page.
        swipe()
        assertTrue(page(1)!!.btnVolume.shows(R.drawable.ic_volume_on))
        assertEquals(items[1].uri, player.currentMediaItem!!.localConfiguration!!.uri)

        page(1)!!.btnPlayVideo.performClick()
        // The full-screen viewer is built from the intent the pager asked to start, and it has its
        // own player.
        val viewer = start(VideoPlayerActivity::class.java, shadowOf(pager).nextStartedActivity)
        val full = viewer.requireViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(items[1].uri, full.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ONE, full.repeatMode)
        assertTrue(Host.idleUntil { full.isPlaying })
        // One tap mutes it, so it started with sound.
        click(R.id.btnVolumeControl, viewer)
        assertEquals(0f, full.volume)
        assertTrue(viewer.requireViewById<ImageView>(R.id.btnVolumeControl).shows(R.drawable.ic_volume_off))
    }

    @Test
    fun theHeartTogglesTheFavouriteAndItsIconFollowsThePage() {
        photo("a.jpg", "red", 0); photo("b.jpg", "blue", 1)
        openPager(2, 0)
        // The heart belongs to the pager rather than to a page, so its icon has to follow the
        // current item.
        val heart = pager.requireViewById<ImageView>(R.id.btnFavorite)
        assertTrue(heart.shows(R.drawable.ic_not_favorite))
        heart.performClick()
        // Marking a favourite writes the item's id to the favorites table.
        assertTrue(Host.idleUntil { favourites() == listOf(items[0].id) && heart.shows(R.drawable.ic_favorites) })
        swipe()
        // The next page is not a favourite, and coming back shows the heart filled again.
        assertTrue(heart.shows(R.drawable.ic_not_favorite))
        swipe(forward = false)
        assertTrue(heart.shows(R.drawable.ic_favorites))
        heart.performClick()
        assertTrue(Host.idleUntil { favourites().isEmpty() && heart.shows(R.drawable.ic_not_favorite) })
    }

    @Test
    fun shareOffersTheItemWithItsMimeType() {
        photo("a.jpg", "red", 0)
        openPager(1, 0)
        click(R.id.btnShare)
        val chooser = shadowOf(pager).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(items[0].uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("image/jpeg", send.type)
    }

    @Test
    fun deleteAsksThenNeedsTheSystemConfirmation() {
        // The photo has age 0 and the video age 1, so opening at 1 shows the video.
        val file = photo("a.jpg", "red", 0); video("b.mp4", 1)
        openPager(2, 1)
        fun ask(title: String, button: Int) {
            // The earlier request is kept so that a new one can be detected by identity.
            val before = shadowOf(pager).lastIntentSenderRequest
            click(R.id.btnDelete)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(title, dialog.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
            dialog.getButton(button).performClick()
            // OK goes on to the system's confirmation; Cancel leaves time for a wrong request to show
            if (button == DialogInterface.BUTTON_POSITIVE) assertTrue(Host.idleUntil { shadowOf(pager).lastIntentSenderRequest !== before })
            else Host.idleUntil(500) { false }
        }
        // Cancelling on the video page must not ask the system for anything.
        ask("Delete video?", DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(pager).lastIntentSenderRequest)
        // Back on the photo, it is marked as a favourite so the test can check that deletion
        // removes it.
        swipe(forward = false)
        click(R.id.btnFavorite)
        assertTrue(Host.idleUntil { favourites() == listOf(items[0].id) })
        // The user refuses the system's confirmation: nothing is deleted and the pager stays.
        ask("Delete image?", DialogInterface.BUTTON_POSITIVE)
        // The system confirmation is reported as refused.
        shadowOf(pager).callOnActivityResult(shadowOf(pager).lastIntentSenderRequest!!.requestCode, Activity.RESULT_CANCELED, null)
        Host.idleUntil(500) { false }
        assertTrue(file.exists() && !pager.isFinishing)
        // The user allows it: the system deletes the file, the favourite goes and the pager closes.
        ask("Delete image?", DialogInterface.BUTTON_POSITIVE)
        // Until the system confirms, the file is still there.
        assertTrue(file.exists())
        // confirmDelete carries out the pending request; exactly one file is affected.
        assertEquals(1, store.confirmDelete())
        shadowOf(pager).callOnActivityResult(shadowOf(pager).lastIntentSenderRequest!!.requestCode, Activity.RESULT_OK, null)
        // On RESULT_OK the pager closes and the photo's favourite row goes.
        assertTrue(Host.idleUntil { pager.isFinishing && favourites().isEmpty() })
        assertFalse(file.exists())
    }

    /** A rotation with the menu, or the wallpaper sheet, open: the pager comes back and the sheet closes. */
    @Test
    fun aRotationClosesTheSheets() {
        photo("a.jpg", "red", 0)
        openPager(1, 0)
        // The first pass opens the menu sheet; the second goes through the menu to the sheet
        // tagged wallaper.
        for (tag in listOf("menu", "wallaper")) {
            click(R.id.btnMenu)
            if (tag == "wallaper") sheet("menu", R.id.btnSetAsWallpaper)
            assertTrue(Host.idleUntil { (pager.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null })
            // recreate() builds a new activity instance, so pager must be reassigned.
            pager = started.last().recreate().get() as GalleryPagerActivity
            // After recreation the sheet is not shown again, and the first page is laid out once
            // more.
            assertTrue(Host.idleUntil { pager.supportFragmentManager.findFragmentByTag(tag) == null && page(0) != null })
        }
    }

    @Test
    fun detailsShowThePhotoAndTheVideo() {
        val file = photo("a.jpg", "red", 0); video("b.mp4", 1)
        // A text file with an image name, dated 2 s before the base so it is listed third.
        File(folder, "Camera/c.jpg").apply { writeText("not an image"); setLastModified(1_600_000_000_000 - 2000) }
        openPager(3, 0)
        // Opens the menu, taps Details in the sheet and builds the details screen from the intent
        // it started.
        fun details() = click(R.id.btnMenu).let { sheet("menu", R.id.btnDetails) }.let {
            start(DetailsMediaActivity::class.java, shadowOf(pager).nextStartedActivity)
        }
        details().let {
            assertEquals("a.jpg", text(it, R.id.txtName))
            // Only the last folder is shown, after a leading ".../".
            assertEquals(".../Camera", text(it, R.id.txtFolder))
            assertEquals(Formatter.formatFileSize(it, file.length()), text(it, R.id.txtSize))
            assertEquals("64x48", text(it, R.id.txtResolution))
            // A photo has no duration, so that line is hidden.
            assertEquals(View.GONE, it.requireViewById<View>(R.id.txtDuration).visibility)
        }
        swipe()
        details().let {
            assertEquals("b.mp4", text(it, R.id.txtName))
            assertEquals("160x120", text(it, R.id.txtResolution))
            assertEquals("00:02", text(it, R.id.txtDuration))
        }
        // an image that cannot be decoded: no resolution, the rest is shown
        swipe()
        details().let {
            assertEquals("c.jpg", text(it, R.id.txtName))
            assertEquals("", text(it, R.id.txtResolution))
        }
    }

    /** Menu > set as wallpaper > [screen] > the crop screen's "Crop"; returns the crop request. */
    private fun setWallpaper(screen: Int): Intent {
        click(R.id.btnMenu)
        sheet("menu", R.id.btnSetAsWallpaper)
        sheet("wallaper", screen)
        val request = shadowOf(pager).nextStartedActivityForResult.intent
        // The crop request asks for an aspect ratio of 9 to 16, taken as X over Y.
        assertEquals(9f / 16f, request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        val crop = start(UCropActivity::class.java, request)
        val root = crop.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The crop screen's second child is the crop view; a non-null image rect means the image
        // has loaded.
        assertTrue(Host.idleUntil { (root.getChildAt(1) as com.canhub.cropper.CropImageView).wholeImageRect != null })
        root.getChildAt(2).performClick()
        // The crop screen's result is delivered to the pager as its activity result.
        shadowOf(pager).receiveResult(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        return request
    }

    /**
     * The shadow keeps the bitmap set for each wallpaper flag.
     */
    private val wallpaper get() = Shadow.extract<ShadowWallpaper>(android.app.WallpaperManager.getInstance(pager.application))

    @Test
    fun wallpaperIsCroppedAt9by16AndSetForBothScreens() {
        // A 320x240 landscape image, so cropping to 9:16 visibly changes its shape.
        photo("a.jpg", "red", 0, "320x240")
        openPager(1, 0)
        setWallpaper(R.id.btnHomeLock)
        val done = pager.requireViewById<View>(R.id.animFinish)
        // The finish animation shows once the wallpaper is set, and is awaited until it hides
        // again.
        assertTrue(Host.idleUntil { done.visibility == View.VISIBLE })
        val bitmap = wallpaper.getBitmap(FLAG_SYSTEM)!!
        // Home and lock together get the very same bitmap object.
        assertTrue(bitmap === wallpaper.getBitmap(FLAG_LOCK))
        assertEquals(9f / 16f, bitmap.width.toFloat() / bitmap.height, 0.02f)
        // The centre of the cropped image is still red.
        bitmap.getPixel(bitmap.width / 2, bitmap.height / 2).let { assertTrue(Color.red(it) > 200 && Color.green(it) < 60) }
        assertTrue(Host.idleUntil { done.visibility == View.GONE })
    }

    @Test
    fun wallpaperFlagsFollowTheScreenAndErrorsAreShown() {
        photo("a.jpg", "red", 0, "320x240")
        openPager(1, 0)
        setWallpaper(R.id.btnHome)
        assertTrue(Host.idleUntil { wallpaper.getBitmap(FLAG_SYSTEM) != null })
        // Home only sets the system wallpaper and leaves the lock screen empty.
        assertNull(wallpaper.getBitmap(FLAG_LOCK))
        val request = setWallpaper(R.id.btnLock)
        assertTrue(Host.idleUntil { wallpaper.getBitmap(FLAG_LOCK) != null })
        // Lock then sets its own bitmap, distinct from the home one.
        assertFalse(wallpaper.getBitmap(FLAG_LOCK) === wallpaper.getBitmap(FLAG_SYSTEM))
        // A crop whose output cannot be read ends in the error message.
        shadowOf(pager).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(File(tmp.root, "missing.jpg"))))
        // An output file that does not exist ends in the error toast.
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Error on change wallpaper..." })
    }
}
