/*
 * Drives MainActivity's library screens through the shared Host helpers. start() writes two photos
 * and a two-second video with ffmpeg into a temporary folder, dated a day apart, starts the app
 * with the permission granted and waits until the grid holds all three. Each test then switches
 * bottom-navigation tabs, touches views or calls view models, and polls with Host.idleUntil
 * because loading finishes only after the main looper has run. The field main must be set by
 * start() or Host.startMain before tab, noData, list or fragment is used. The last test skips the
 * app and checks LibraryViewModel and LibraryAdapter directly on hand-built items.
 */
package app.dalnoVia.GalleryPro

import android.app.Activity
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.adapter.AlbumAdapter
import app.dalnoVia.GalleryPro.adapter.LibraryAdapter
import app.dalnoVia.GalleryPro.device.ShadowMediaRetriever
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.MainActivity
import app.dalnoVia.GalleryPro.ui.album.AlbumInfoFragment
import app.dalnoVia.GalleryPro.ui.mainnavigation.FavoritesFragment
import app.dalnoVia.GalleryPro.viewholder.VideoViewHolder
import app.dalnoVia.GalleryPro.viewmodel.FavoritesViewModel
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat

/** The library screens of MainActivity, the Favourites tab among them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaRetriever::class])
class LibraryTest {

    /**
     * Each test gets a fresh directory, removed afterwards, so one test's media never reaches
     * another test's store.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Rounded down to a whole second, for example 12 345 ms becomes 12 000 ms, so a file date
     * keeps the same value whether read in milliseconds or in seconds.
     */
    private val now = System.currentTimeMillis() / 1000 * 1000
    /**
     * One day in milliseconds; dating files 3, 2 and 1 days back gives them a strict order.
     */
    private val day = 86_400_000L
    /**
     * Not initialised until start() or a test assigns it; any helper that reads it earlier throws.
     */
    private lateinit var main: MainActivity

    /** Two photos and a video in two folders, started as the user would. */
    private fun start(): File {
        val folder = tmp.newFolder("media")
        // The oldest file, so it is expected last in the newest-first list.
        Host.photo(File(folder, "Camera/beach.jpg"), "red", now - 3 * day)
        Host.video(File(folder, "Camera/party.mp4"), 2, now - 2 * day)
        // The newest of the three, so it is expected first: shot, party, beach.
        Host.photo(File(folder, "Screenshots/shot.png"), "blue", now - day)
        // startMain grants the storage permission and returns once the library's first load has
        // produced a value.
        main = Host.startMain(folder).get()
        // Waits for exactly three items so that no test begins its assertions on an empty or
        // partly filled adapter.
        Host.listed(main, 3)
        return folder
    }

    /**
     * Setting the selected id acts like a tap on that tab and drives the navigation to its screen.
     */
    private fun tab(id: Int) { main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id }
    private fun noData() = main.requireViewById<View>(R.id.layoutNoData).isVisible
    /**
     * Looked up on each call rather than kept, so after a tab switch it returns whichever view now
     * holds that id.
     */
    private fun list() = main.requireViewById<RecyclerView>(R.id.recyclerView)

    /** Two fingers on the grid, moving from [from] to [to] pixels apart. */
    private fun pinch(view: View, from: Float, to: Float) {
        // Every event shares this down time, and their event times step 10 ms apart from it.
        val t = SystemClock.uptimeMillis()
        // Two finger pointers with ids 0 and 1.
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(step: Int, action: Int, count: Int, span: Float) {
            // The fingers sit symmetrically around x = 500 at y = 300, so a span of 900 puts them
            // at 50 and 950.
            val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 500f + (it - .5f) * span; y = 300f } }
            // With a count of 1 only the first pointer of the arrays is used.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10L, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        send(0, MotionEvent.ACTION_DOWN, 1, from)
        // The pointer index 1, shifted into the action bits, marks the second finger landing.
        send(1, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from)
        // Ten moves change the span linearly; going from 900 to 540 gives 864, 828 and so on down
        // to 540.
        for (i in 1..10) send(1 + i, MotionEvent.ACTION_MOVE, 2, from + (to - from) * i / 10)
        // The second finger lifts first and then the first one, closing the gesture.
        send(12, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to)
        send(13, MotionEvent.ACTION_UP, 1, to)
    }

    @Test
    fun libraryListsNewestFirstPinchesAndReloads() {
        val folder = start()
        assertEquals(listOf("shot.png", "party.mp4", "beach.jpg"), Host.listed(main).map { it.name })
        val grid = list()
        // Re-fetches the holder at position 1 (party.mp4) on every call, since a span change can
        // rebind the grid with new holders.
        val video = { (grid.findViewHolderForAdapterPosition(1) as VideoViewHolder).binding }
        // The two-second video is shown as minutes and seconds.
        assertEquals("00:02", video().txtDuration.text.toString())
        // the duration shows up to 4 columns, the play icon up to 6
        fun pinchTo(from: Float, to: Float, span: Int, duration: Boolean, play: Boolean) {
            pinch(grid, from, to)
            assertEquals(span, (grid.layoutManager as GridLayoutManager).spanCount)
            assertTrue(Host.idleUntil { video().txtDuration.isVisible == duration && video().play.isVisible == play })
        }
        // Pinching 900 to 540 gives 5 columns: too many for the duration but not for the play
        // icon.
        pinchTo(900f, 540f, 5, false, true)
        // Pinching 900 to 200 gives 8 columns, where both are hidden.
        pinchTo(900f, 200f, 8, false, false)
        // Spreading 200 to 900 gives 2 columns, where both show again.
        pinchTo(200f, 900f, 2, true, true)
        Host.photo(File(folder, "Camera/new.jpg"), "green", now)
        File(folder, "Camera/beach.jpg").delete()
        // The app reloads on this change notification, picking up the new file and dropping the
        // deleted one.
        main.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        // new.jpg is dated now, so it comes first, and beach.jpg is gone.
        assertTrue(Host.idleUntil { Host.listed(main).map { it.name } == listOf("new.jpg", "shot.png", "party.mp4") })
    }

    @Test
    fun refusedPermissionClosesAndEmptyStoreShowsNoData() {
        // With grant false, startMain reports -1 for every permission to
        // onRequestPermissionsResult.
        val refused = Host.startMain(tmp.newFolder("none"), grant = false).get()
        assertEquals("Permissions necessary...", ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)
        // A second start over an empty folder finds no media, so the empty-state layout must
        // appear.
        main = Host.startMain(tmp.newFolder("empty")).get()
        assertTrue(Host.idleUntil { noData() })
    }

    @Test
    fun albumsShowOneCardPerFolderAndOpenIt() {
        start()
        tab(R.id.albumsFragment)
        // Both the adapter size and the child count are awaited, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out and the !! below
        // would throw.
        assertTrue(Host.idleUntil { (list().adapter as? AlbumAdapter)?.currentList?.size == 2 && list().childCount == 2 })
        val cards = (0..1).map { list().findViewHolderForAdapterPosition(it)!!.itemView }
        val text = { card: View, id: Int -> card.requireViewById<TextView>(id).text.toString() }
        // Screenshots holds the newest item and comes first; Camera holds two items.
        assertEquals(listOf("Screenshots" to "1", "Camera" to "2"), cards.map { text(it, R.id.txtName) to text(it, R.id.txtNrItems) })
        // In the Camera card, the first preview slot holds party.mp4 and shows the play icon,
        // while the second holds beach.jpg and does not.
        assertTrue(cards[1].requireViewById<View>(R.id.layout1).requireViewById<View>(R.id.icPlay).isVisible)
        assertFalse(cards[1].requireViewById<View>(R.id.layout2).requireViewById<View>(R.id.icPlay).isVisible)
        cards[1].performClick()
        assertTrue(Host.idleUntil { fragment() is AlbumInfoFragment })
        // The opened album lists only its own items, newest first.
        assertEquals(listOf("party.mp4", "beach.jpg"), Host.listed(main, 2).map { it.name })
        val toolbar = main.requireViewById<Toolbar>(R.id.toolbar)
        assertEquals("Camera", toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(Host.idleUntil { (list().adapter as? AlbumAdapter)?.currentList?.size == 2 })
    }

    /**
     * The primary navigation fragment is the current destination; it can be null while navigating,
     * which is why callers test it with is.
     */
    private fun fragment() = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    @Test
    fun favouritesTabListsMarkedItemsOrNoData() {
        start()
        // Position 1 in newest-first order is party.mp4.
        val video = Host.listed(main)[1]
        tab(R.id.favoritesFragment)
        // Nothing is a favourite yet, so the tab shows its empty state.
        assertTrue(Host.idleUntil { fragment() is FavoritesFragment && noData() })
        // Using the fragment as owner returns the same view model instance the fragment itself
        // uses.
        val favorites = ViewModelProvider(fragment()!!)[FavoritesViewModel::class.java]
        favorites.toggleFavorite(video)
        assertEquals(listOf("party.mp4"), Host.listed(main, 1).map { it.name })
        assertFalse(noData())
        favorites.toggleFavorite(video)
        // The second toggle removes the item again, and the tab returns to its empty state.
        assertTrue(Host.idleUntil { noData() && Host.listed(main, 0).isEmpty() })
    }

    @Test
    fun searchCountsFiltersAndCollapses() {
        start()
        tab(R.id.searchFragment)
        val search = { main.requireViewById<SearchView>(R.id.searchView) }
        // The hint counts photos and videos separately, joined by a bullet.
        assertTrue(Host.idleUntil { search().queryHint == "2 photos \u2022 1 videos" })
        // The upper-case query must still match shot.png, and only that file.
        search().setQuery("SHO", false)
        assertTrue(Host.idleUntil { Host.listed(main).map { it.name } == listOf("shot.png") })
        val bar = main.requireViewById<AppBarLayout>(R.id.appBar)
        search().requireViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        // Focusing the search field collapses the app bar; a bottom below its height means it has
        // scrolled partly off screen.
        assertTrue(Host.idleUntil { bar.bottom < bar.height })
    }

    /**
     * Type 1 or 3 matches the MediaStore media types for image and video; the date is parsed at
     * midnight in the default time zone and stored in seconds.
     */
    private fun item(id: Long, name: String, folder: String?, type: Int, date: String) = MediaItemObj(id, null, name, folder,
        1, type, "image/jpeg", 0, SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time / 1000)

    @Test
    fun albumCountAndSearchRules() {
        // b has no folder, which must be grouped under Unknown.
        val (a, b, c) = listOf(item(1, "cat.jpg", "Pets", 1, "2023-03-05"), item(2, "dog.mp4", null, 3, "2024-07-14"),
            item(3, "cow.jpg", "Pets", 1, "2024-03-20"))
        // A plain Activity is used only to supply an Application and a Context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = LibraryViewModel(activity.application)
        model.loadAlbums(listOf(a, b, c))
        Host.idleUntil { model.albums.value != null }
        // Pets keeps its items in input order and has id 1 as its cover, while the null folder
        // becomes Unknown.
        assertEquals(listOf(Triple("Pets", 1L, listOf(1L, 3L)), Triple("Unknown", 2L, listOf(2L))),
            model.albums.value!!.map { Triple(it.name, it.coverItemId, it.mediaItems.map { m -> m.id }) })
        for ((items, text) in listOf(listOf(a, b, c) to "2 photos \u2022 1 videos", listOf(a) to "1 photos",
            listOf(b) to "1 videos", listOf<MediaItemObj>() to "1 videos")) {
            model.getNrMedia(items)
            assertTrue(text, Host.idleUntil { model.nrMedias.value == text })
        }
        val adapter = LibraryAdapter(activity).apply { setItems(listOf(a, b, c)) }
        // Matching covers the name, a full day, a month and year in any case, and a year; an empty
        // query leaves nothing listed.
        for ((query, ids) in listOf("DOG" to listOf(2L), "5 March 2023" to listOf(1L), "march 2024" to listOf(3L),
            "2024" to listOf(2L, 3L), "" to listOf())) {
            adapter.filter.filter(query)
            // The query is used as the failure message, so a failing case names itself.
            assertTrue(query, Host.idleUntil { adapter.currentList.map { it.id } == ids })
        }
    }
}
