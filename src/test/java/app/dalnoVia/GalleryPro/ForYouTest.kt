/*
 * Robolectric tests of the For You tab, the Stories screen, the review prompt on back, and the
 * grouping and story-bar timing beneath them. Most tests start from forYou(), which writes four
 * dated photos and one video into a temporary folder, opens the main screen on For You, waits for
 * two year groups, and captures the intent the Stories menu would start. Frames are paused, so the
 * story bars move only as far as the tests advance the looper's clock, in 20 ms steps. The last
 * test drives LibraryViewModel and StoriesProgressView directly, without the screens.
 */
package app.dalnoVia.GalleryPro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dalnoVia.GalleryPro.adapter.ForYouParentAdapter
import app.dalnoVia.GalleryPro.device.ShadowMediaRetriever
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.MainActivity
import app.dalnoVia.GalleryPro.ui.custom.stories.StoriesProgressView
import app.dalnoVia.GalleryPro.ui.foryou.StoriesActivity
import app.dalnoVia.GalleryPro.ui.foryou.StoryFragment
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration

/** For You, Stories and the review prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaRetriever::class])
class ForYouTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var main: MainActivity
    private lateinit var items: List<MediaItemObj>

    /** Frames, and so the story bars, follow the looper's clock instead of running ahead of it. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)
    /**
     * Parsed in the default time zone to epoch milliseconds; item() divides by 1000 to get
     * seconds.
     */
    private fun ms(date: String) = SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time
    private fun list() = main.requireViewById<RecyclerView>(R.id.recyclerView)
    /**
     * The clock moves in 20 ms steps so frames and posted work run along the way; the division
     * truncates, so 1100 gives 55 steps and anything under 20 gives none.
     */
    private fun idle(ms: Long) = repeat((ms / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** Photos of 2023 and 2024 and one video, on the For You tab; returns the Stories menu's intent. */
    private fun forYou(): Intent {
        val folder = tmp.newFolder("media")
        // name[1] is the digit, so a1 is dated 2024-06-01 and a2 2024-06-02.
        for (name in listOf("a1", "a2")) Host.photo(File(folder, "Camera/$name.jpg"), "red", ms("2024-06-0${name[1]}"))
        for (name in listOf("b1", "b2")) Host.photo(File(folder, "Camera/$name.jpg"), "blue", ms("2023-06-0${name[1]}"))
        Host.video(File(folder, "Camera/clip.mp4"), 1, ms("2024-06-03"))
        main = Host.startMain(folder).get()
        // Waits for all five files to appear in the list, and keeps them to find the video's name
        // later.
        items = Host.listed(main, 5)
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.forYouFragment
        // Two groups: 2024 and 2023; the video is not among them.
        assertTrue(Host.idleUntil { (list().adapter as? ForYouParentAdapter)?.currentList?.size == 2 })
        main.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.btnStories, 0)
        // Robolectric records the started intent instead of launching the screen.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun forYouShowsYearsNewestFirstWithTheVideoOnTop() {
        val stories = forYou()
        assertEquals(StoriesActivity::class.java.name, stories.component!!.className)
        val years = (list().adapter as ForYouParentAdapter).currentList
        assertEquals(listOf("2024" to setOf("a1.jpg", "a2.jpg"), "2023" to setOf("b1.jpg", "b2.jpg")),
            years.map { it.name to it.mediaItems.map { m -> m.name }.toSet() })
        // The Stories screen gets the same list through App.stories, not through the intent.
        assertEquals(years, App.stories)
        val player = main.requireViewById<PlayerView>(R.id.playerView)
        assertTrue(player.isVisible)
        // The player's uri is matched back to a listed item to prove it is playing the video.
        assertEquals("clip.mp4", items.first { it.uri == player.player!!.currentMediaItem!!.localConfiguration!!.uri }.name)
        assertTrue(Host.idleUntil { list().findViewHolderForAdapterPosition(0) != null })
        // Opening the 2024 card lists just its two photos, with the year as the title.
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Host.idleUntil { main.requireViewById<Toolbar>(R.id.toolbar).title == "2024" })
        assertEquals(setOf("a1.jpg", "a2.jpg"), Host.listed(main, 2).map { it.name }.toSet())
    }

    @Test
    fun storiesMoveByTimeAndTapsAndCloseAtTheEnd() {
        val intent = forYou()
        val years = App.stories
        val stories = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        // Only the page on screen is resumed; the pager's other fragments are not, so single finds
        // it.
        val page = { stories.supportFragmentManager.fragments.single { it is StoryFragment && it.isResumed }.requireView() }
        // The bar's fill child is scaled on x, giving its progress from 0 to 1.
        val bar = { i: Int -> page().requireViewById<StoriesProgressView>(R.id.storiesProgressView).getProgressWithIndex(i).getChildAt(0).scaleX }
        val tap = { id: Int -> page().requireViewById<View>(id).performClick() }
        // The caption reads the year name, a bullet, then the item's file name.
        fun shows(year: Int, item: Int) = assertTrue("$year/$item", Host.idleUntil {
            page().requireViewById<TextView>(R.id.txtYearName).text == "${years[year].name} \u2022 ${years[year].mediaItems[item].name}"
        })
        shows(0, 0)
        // One second in, so the first bar has run part way.
        idle(1000)
        // holding pauses the bar; releasing after a hold does not skip
        val next = page().requireViewById<View>(R.id.btnNextStory)
        val t = SystemClock.uptimeMillis()
        next.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 300f, 0))
        val held = bar(0)
        Thread.sleep(600)
        idle(2000)
        // Two seconds of clock with the touch still down leave the bar exactly where it was.
        assertEquals(held, bar(0), 0f)
        // The up event comes 2000 ms after the down, so it counts as a hold, not a tap.
        next.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500f, 300f, 0))
        idle(1000)
        assertTrue(bar(0) > held)
        shows(0, 0)
        // 4.5 more seconds finish the first photo's bar and move to the second.
        idle(4500)
        shows(0, 1)
        // Next on the last story of 2024 turns to the 2023 page.
        tap(R.id.btnNextStory)
        shows(1, 0)
        // back on the first year: its place is restored
        tap(R.id.btnPreviousStory)
        shows(0, 1)
        // The bar of the first story is full, since the second is current.
        assertEquals(1f, bar(0), 0f)
        tap(R.id.btnNextStory)
        shows(1, 0)
        tap(R.id.btnNextStory)
        shows(1, 1)
        tap(R.id.btnPreviousStory)
        shows(1, 0)
        // Two taps from the first story of 2023: one to its second, one past the last page, which
        // closes the screen.
        tap(R.id.btnNextStory)
        tap(R.id.btnNextStory)
        assertTrue(stories.isFinishing)
    }

    /** A rotation: the screen is destroyed, not finished, and made again from its saved state. */
    @Test
    fun storiesComeBackAfterRotation() {
        val intent = forYou()
        val state = Bundle()
        // Saves state, then destroys without finishing, as a rotation does.
        Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().saveInstanceState(state).pause().stop().destroy()
        val stories = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup(state).get()
        assertTrue(Host.idleUntil { stories.supportFragmentManager.fragments.any { it is StoryFragment && it.isResumed } })
        // Both year pages are back in the pager.
        assertEquals(2, stories.requireViewById<ViewPager>(R.id.viewPager).adapter!!.count)
    }

    @Test
    fun backAsksForReviewUntilOneFlowCompleted() {
        // Counts review requests from the Play Core library's log lines.
        val requests = { ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") } }
        val folder = tmp.newFolder("media")
        main = Host.startMain(folder).get()
        main.onBackPressed()
        // The first back starts one review request and still closes the screen.
        assertTrue(Host.idleUntil { requests() == 1 })
        assertTrue(main.isFinishing)
        // This host has no Play Store: the flow fails, so nothing is stored and the next back asks again.
        val prefs = main.getSharedPreferences("kotlinsharedpreference", 0)
        assertEquals(0, prefs.getInt("id_review", 0))
        // commit writes at once, so the next main screen reads 1.
        prefs.edit().putInt("id_review", 1).commit()
        main = Host.startMain(folder).get()
        main.onBackPressed()
        // The condition never holds, so this simply waits the full 1000 ms, time for any request
        // to be logged.
        Host.idleUntil(1000) { false }
        // With id_review set to 1, back asks for no review.
        assertEquals(1, requests())
    }

    /**
     * Dates are passed in seconds; type 1 is the media store's image type.
     */
    private fun item(id: Int, date: String, type: Int = 1) =
        MediaItemObj(id.toLong(), null, "$id", "Camera", 1, type, "image/jpeg", 0, ms(date) / 1000)

    @Test
    fun forYouGroupingAndStoryBarRules() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = LibraryViewModel(activity.application)
        // Fifteen photos in January 2024, three in May 2023 and one video, type 3, in May 2023.
        val items = (1..15).map { item(it, "2024-01-%02d".format(it)) } + (16..18).map { item(it, "2023-05-%02d".format(it)) } +
            item(19, "2023-05-19", 3)
        // Shuffled so the result cannot depend on input order.
        model.loadForYouMediaItems(items.shuffled().toMutableList())
        assertTrue(Host.idleUntil { model.forYouItems.value != null })
        assertEquals(19L, model.video.value!!.id)
        val groups = model.forYouItems.value!!
        // The 2024 group holds 12 distinct photos of its 15; 2023 holds all three.
        assertEquals(listOf("2024" to 12, "2023" to 3), groups.map { it.name to it.mediaItems.distinct().size })
        assertTrue(groups.all { g -> g.mediaItems.all { it.year == g.name && !it.isVideo } })
        model.clearForYouData()
        // Items 15 to 17: one 2024 photo and two 2023 photos, and no video.
        model.loadForYouMediaItems(items.drop(14).take(3).toMutableList())
        assertTrue(Host.idleUntil { model.forYouItems.value!!.isNotEmpty() })
        assertEquals(null, model.video.value)
        // Years stay newest first even when the newest group is smallest.
        assertEquals(listOf("2024" to 1, "2023" to 2), model.forYouItems.value!!.map { it.name to it.mediaItems.size })
        // photos' bars run the set time, a video's bar its own length
        val heard = mutableListOf<String>()
        val bars = StoriesProgressView(activity).apply {
            setStoriesCountDebug(2, 0)
            // Every bar runs 1000 ms, then the second is set to 3000 ms.
            setAllStoryDuration(1000)
            getProgressWithIndex(1).setDuration(3000)
            setStoriesListener(object : StoriesProgressView.StoriesListener {
                override fun onNext() { heard += "next" }
                override fun onPrev() { heard += "prev" }
                override fun onComplete() { heard += "complete" }
            })
        }
        bars.startStories()
        idle(1100)
        // At 1100 ms the first bar has finished, so next is heard once.
        assertEquals(listOf("next"), heard)
        idle(2000)
        // At 3100 ms the second bar, due at 4000 ms, is still running.
        assertEquals(listOf("next"), heard)
        idle(1000)
        // At 4100 ms it has finished, and complete follows next.
        assertEquals(listOf("next", "complete"), heard)
    }
}
