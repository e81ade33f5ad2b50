package app.dalnoVia.GalleryPro.ui.custom.stories

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import app.dalnoVia.GalleryPro.utils.px

/**
 * A row of bars, one per story. The current bar fills over its duration; when it is full the next
 * one starts and the listener hears onNext, and after the last one onComplete.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()

        fun onPrev()

        fun onComplete()
    }

    private val bars = mutableListOf<StoryBar>()
    private var current = 0
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /**
     * Builds one empty bar per story; the page is only logged.
     */
    fun setStoriesCountDebug(count: Int, page: Int) {
        Log.d("StoriesProgressView", "page $page: $count stories")
        removeAllViews()
        bars.clear()
        repeat(count) { i ->
            val bar = StoryBar(context).apply { onDone = { next() } }
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { if (i > 0) marginStart = 4.px })
            bars.add(bar)
        }
    }

    fun setAllStoryDuration(duration: Long = 5000L) {
        bars.forEach { it.setDuration(duration) }
    }

    fun getProgressWithIndex(index: Int): StoryBar = bars[index]

    /**
     * Shows the bars before from as full and the others as empty, and runs the bar at from.
     */
    fun startStories(from: Int = 0) {
        bars.forEachIndexed { i, bar -> bar.clear(if (i < from) 1f else 0f) }
        current = from
        bars[from].start()
    }

    fun skip() {
        bars[current].finish()
    }

    fun reverse() {
        if (current == 0) return
        bars[current].clear(0f)
        bars[--current].start()
        listener?.onPrev()
    }

    fun pause() {
        bars.getOrNull(current)?.pause()
    }

    /**
     * Continues the current bar, or starts it when it has not run yet (a video whose length came
     * late).
     */
    fun resume() {
        bars.getOrNull(current)?.resume()
    }

    /**
     * Stops every bar where it is; only startStories runs them again.
     */
    fun abandon() {
        bars.forEach { it.cancel() }
    }

    private fun next() {
        if (current + 1 < bars.size) {
            bars[++current].start()
            listener?.onNext()
        } else {
            listener?.onComplete()
        }
    }

    /**
     * A dim track with a bright front that is scaled from empty to full over the duration.
     */
    class StoryBar(context: Context) : FrameLayout(context) {
        private val front = View(context)
        private var duration = 5000L
        private var animator: ValueAnimator? = null
        var onDone: (() -> Unit)? = null

        init {
            setBackgroundColor(0x66FFFFFF)
            front.setBackgroundColor(Color.WHITE)
            front.pivotX = 0f
            front.scaleX = 0f
            addView(front, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        /**
         * ExoPlayer reports an unknown length as a negative value, which keeps the previous one.
         */
        fun setDuration(duration: Long) {
            if (duration <= 0) return
            this.duration = duration
            animator?.duration = duration
        }

        fun start() {
            cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = this@StoryBar.duration
                interpolator = LinearInterpolator()
                addUpdateListener { front.scaleX = it.animatedValue as Float }
                doOnEnd { onDone?.invoke() }
                start()
            }
        }

        fun pause() {
            animator?.pause()
        }

        fun resume() {
            animator?.resume() ?: start()
        }

        fun finish() {
            clear(1f)
            onDone?.invoke()
        }

        fun clear(progress: Float) {
            cancel()
            front.scaleX = progress
        }

        /**
         * Stops without calling onDone; the animator is kept, so resume does not start it again.
         */
        fun cancel() {
            animator?.run {
                removeAllListeners()
                cancel()
            }
        }
    }
}
