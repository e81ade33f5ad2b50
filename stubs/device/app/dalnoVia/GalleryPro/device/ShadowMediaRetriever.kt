// Stands in for the device's media framework behind android.media.MediaMetadataRetriever: answers from the real file through ffprobe and ffmpeg.
package app.dalnoVia.GalleryPro.device

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlin.math.roundToLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaMetadataRetriever::class)
class ShadowMediaRetriever {

    private var path: String? = null
    private var tempFile: File? = null
    private var metadata: Map<String, String>? = null

    /**
     * The path is not checked here, so a missing or unreadable file only makes later calls give
     * null, unlike Android, which throws IllegalArgumentException from setDataSource.
     */
    @Implementation
    protected fun setDataSource(path: String) {
        release()
        this.path = path
    }

    @Implementation
    protected fun setDataSource(context: Context, uri: Uri) {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            setDataSource(uri.path!!)
            return
        }
        // Content uris are copied to a temporary file that ffmpeg can read.
        val file = File.createTempFile("retriever", ".media")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        setDataSource(file.absolutePath)
        tempFile = file
    }

    @Implementation
    protected fun extractMetadata(keyCode: Int): String? {
        val values = metadata ?: probe().also { metadata = it }
        // Only duration, width, height and rotation are answered, and every other key gives null
        // in this stub, unlike Android, which fills many more keys.
        return when (keyCode) {
            MediaMetadataRetriever.METADATA_KEY_DURATION ->
                values["duration"]?.toDoubleOrNull()?.let { (it * 1000).roundToLong().toString() }
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> values["width"]
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> values["height"]
            // ffprobe gives the display matrix's counter-clockwise angle; Android reports clockwise.
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION ->
                ((360 - (values["rotation"]?.toDoubleOrNull()?.toInt() ?: 0)) % 360).toString()
            else -> null
        }
    }

    @Implementation
    protected fun getFrameAtTime(): Bitmap? = getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

    /**
     * The option is ignored here, unlike Android, which uses it to choose a sync frame or the
     * closest frame.
     */
    @Implementation
    protected fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = extractFrame(timeUs, null)

    @Implementation
    protected fun getScaledFrameAtTime(timeUs: Long, option: Int, dstWidth: Int, dstHeight: Int): Bitmap? =
        extractFrame(timeUs, "scale=$dstWidth:$dstHeight:force_original_aspect_ratio=decrease")

    @Implementation
    protected fun release() {
        tempFile?.delete()
        tempFile = null
        path = null
        metadata = null
    }

    private fun probe(): Map<String, String> {
        val source = path ?: return emptyMap()
        val output = runTool(
            "ffprobe", "-v", "error", "-select_streams", "v:0",
            "-show_entries", "format=duration:stream=width,height:stream_side_data=rotation",
            "-of", "default=noprint_wrappers=1", source
        ) ?: return emptyMap()
        return output.lines().filter { "=" in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
    }

    /**
     * One frame at timeUs (a negative time means any, here the first) as a PNG decoded to a bitmap;
     * ffmpeg applies the rotation, as the device does.
     */
    private fun extractFrame(timeUs: Long, filter: String?): Bitmap? {
        val source = path ?: return null
        val png = File.createTempFile("frame", ".png")
        try {
            val command = mutableListOf("ffmpeg", "-nostdin", "-y", "-v", "error")
            if (timeUs > 0) command += listOf("-ss", (timeUs / 1_000_000.0).toString())
            command += listOf("-i", source, "-frames:v", "1")
            filter?.let { command += listOf("-vf", it) }
            command += png.absolutePath
            runTool(*command.toTypedArray()) ?: return null
            return if (png.length() > 0) BitmapFactory.decodeFile(png.absolutePath) else null
        } finally {
            png.delete()
        }
    }

    private fun runTool(vararg command: String): String? {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        return if (process.waitFor() == 0) output else null
    }
}
