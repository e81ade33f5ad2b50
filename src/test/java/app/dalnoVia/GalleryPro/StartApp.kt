package app.dalnoVia.GalleryPro

import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.device.ShadowMediaRetriever
import app.dalnoVia.GalleryPro.viewholder.PhotoViewHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The app's start on this machine: MainActivity under Robolectric, the media store stand-in serving
 * the folder named by -Dgallery.media. Prints one line per item the library shows and the path of a
 * PNG of the screen. See README.md.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaRetriever::class], qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val folder = File(System.getProperty("gallery.media") ?: error("name the folder: -Dgallery.media=DIR"))
        val activity = Host.startMain(folder.absoluteFile).get()
        val items = Host.listed(activity)
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        items.forEach {
            println("${if (it.isVideo) "video" else "photo"}  ${date.format(Date(it.dateAdded * 1000))}  ${it.folderName}/${it.name}")
        }
        // the screen once the photos' thumbnails are in (video frames cannot be read here)
        val grid = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        Host.idleUntil { (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
            .filterIsInstance<PhotoViewHolder>().all { it.binding.thumbnail.drawable != null } }
        val screen = Host.screenshot(activity, File(System.getProperty("gallery.screen", "target/screens/library.png")))
        println("Screen: ${screen.absolutePath}")
    }
}
