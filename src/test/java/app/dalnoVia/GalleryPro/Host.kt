package app.dalnoVia.GalleryPro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.device.FolderMediaStore
import app.dalnoVia.GalleryPro.model.MediaItemObj
import app.dalnoVia.GalleryPro.ui.MainActivity
import app.dalnoVia.GalleryPro.viewmodel.LibraryViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/** What the start and the tests share: the media folder, the app's start, and waiting on it. */
object Host {

    /**
     * Runs the main looper, its clock moving 20 ms a step as the real one, while other threads work,
     * until [done] or the timeout, which a loaded machine meets with room to spare.
     */
    fun idleUntil(timeoutMs: Long = 60000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts MainActivity over [folder]; the user answers the storage permission request. */
    fun startMain(folder: File, grant: Boolean = true): ActivityController<MainActivity> {
        // Native graphics look their JNI classes up once, on the first thread that needs them, and two Glide threads
        // doing so at once can abort the JVM ("Class not found: java/nio/FloatBuffer"): the main thread goes first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        FolderMediaStore.register(folder)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission
        if (request != null) {
            if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (grant) 0 else -1
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { result })
        }
        // the app has answered: the library's first load is done, or the refusal closes it
        idleUntil { activity.isFinishing || ViewModelProvider(activity)[LibraryViewModel::class.java].mediaItems.value != null }
        return controller
    }

    /** The items the visible list's adapter holds, once it holds [count] of them (or any, by default). */
    @Suppress("UNCHECKED_CAST")
    fun listed(activity: Activity, count: Int = -1): List<MediaItemObj> {
        var items = listOf<MediaItemObj>()
        idleUntil {
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
            items = (list?.adapter as? ListAdapter<MediaItemObj, *>)?.currentList ?: listOf()
            if (count < 0) items.isNotEmpty() else items.size == count
        }
        return items
    }

    /** Draws the activity's window into a PNG, twice, as cross-fades start at their first draw. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        repeat(2) {
            root.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Makes an image or video with the machine's ffmpeg, dated [modified] (ms since 1970). */
    fun ffmpeg(out: File, vararg args: String, modified: Long? = null): File {
        out.parentFile?.mkdirs()
        val process = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args + out.absolutePath)
            .redirectErrorStream(true).start()
        val log = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { log }
        modified?.let { out.setLastModified(it) }
        return out
    }

    fun photo(out: File, color: String, modified: Long? = null, size: String = "64x48") =
        ffmpeg(out, "-f", "lavfi", "-i", "color=c=$color:s=$size", "-frames:v", "1", modified = modified)

    fun video(out: File, seconds: Int, modified: Long? = null, size: String = "160x120") =
        ffmpeg(out, "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=$size:rate=10", "-f", "lavfi",
            "-i", "sine=duration=$seconds", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", modified = modified)
}
