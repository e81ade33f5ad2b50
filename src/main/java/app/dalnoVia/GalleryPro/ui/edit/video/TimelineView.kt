/*
 * Shows a horizontal strip of frames sampled evenly across a video. Setting videoUri or videoPath,
 * or a height change once a source is set, launches a main-thread coroutine that reads the frames
 * on the IO dispatcher with MediaMetadataRetriever. The frames go into a list guarded by its own
 * lock, and onDraw paints them left to right. Frames are extracted only once the view has a
 * height, because onSizeChanged stores the width and height used to scale the frames.
 */
package app.dalnoVia.GalleryPro.ui.edit.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Before the first layout heightView is 0, so setting a source only stores it, and
     * onSizeChanged starts the extraction.
     */
    var videoUri: Uri? = null
        set(value) { field = value
            if (heightView>0){
                extractThumbnails()
            } }

    var videoPath: String? = null
        set(value) { field = value
            if (heightView>0){
                extractThumbnails()
            } }

    private var widthView = 0
    private var heightView = 0

    /**
     * Fixed number of frames: the clip's duration is divided by 16 to space the samples.
     */
    private val thumbnailCount = 16
    private val thumbnails = mutableListOf<Bitmap>()

    private fun extractThumbnails() {
        CoroutineScope(Dispatchers.Main).launch {
            performExtractThumbnails()
        }
    }

    private suspend fun performExtractThumbnails() = withContext(Dispatchers.IO){
        // Clearing first makes a repeated extraction replace the strip instead of appending to it.
        // The list is filled here and drawn on the main thread: each touch of it holds its lock.
        synchronized(thumbnails) { thumbnails.clear() }

        val retriever = MediaMetadataRetriever()
        try {
            // When both sources are set, setDataSource is called with the path last.
            videoUri?.let { retriever.setDataSource(context,it) }
            videoPath?.let { retriever.setDataSource(it) }
            // If the duration is missing, the loop is skipped and the strip stays empty after the
            // clear.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let { durationText ->
                val duration = durationText.toLong()
                // The frames share the clip evenly: a 16000 ms clip gives a step of 1000 ms, so
                // frame 3 is requested at 3000 ms, passed as 3,000,000 µs.
                val step = duration / thumbnailCount

                for (i in 0 until thumbnailCount) {
                    val time = i * step
                    // From API 27, frames are scaled to fit the view's width and height; earlier
                    // versions get frames at full size.
                    val frame = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O_MR1) {
                        retriever.getScaledFrameAtTime(
                            TimeUnit.MILLISECONDS.toMicros(time),
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                            widthView, heightView
                        )
                    }else{
                        retriever.getFrameAtTime(
                            TimeUnit.MILLISECONDS.toMicros(time),
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )
                    }
                    // A null frame is skipped, so the strip can hold fewer than 16 bitmaps.
                    frame?.let { synchronized(thumbnails) { thumbnails.add(it) } }
                }

                retriever.release()
                invalidate()
            }
        } catch (e: RuntimeException) {
            // A video that cannot be opened or read leaves the strip empty.
        } finally {
            retriever.release()
        }
        invalidate()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // There is nothing to paint until extraction has added at least one frame.
        if (thumbnails.isEmpty()) return

        var currentX = 0f
        synchronized(thumbnails) {
            for (bitmap in thumbnails) {
                canvas.drawBitmap(bitmap, currentX, 0f, null)
                // Each frame starts where the previous one ended; anything past the view's right
                // edge falls outside the canvas.
                currentX += bitmap.width
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthView = w
        heightView = h
        // The h != oldh check means a change in width alone keeps the current strip.
        if ((videoUri != null || videoPath != null) && h != oldh){
            extractThumbnails()
        }
    }
}
