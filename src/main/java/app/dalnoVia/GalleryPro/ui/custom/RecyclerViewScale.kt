package app.dalnoVia.GalleryPro.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A grid whose number of columns follows a pinch: spreading the fingers makes the cells bigger
 * (fewer columns), pinching them together makes them smaller (more columns).
 */
class RecyclerViewScale @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var scaleDetector: ScaleGestureDetector? = null
    private var scaling = false

    fun enableScaleGesture(minSpan: Int, maxSpan: Int, listener: SpanListener? = null) {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private var scale = 1f

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                scale = 1f
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale *= detector.scaleFactor
                return true
            }

            // The span snaps once, when the pinch ends, to the column count closest to the pinch.
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                val manager = layoutManager as? GridLayoutManager ?: return
                val span = (manager.spanCount / scale).roundToInt().coerceIn(minSpan, maxSpan)
                if (span != manager.spanCount) {
                    manager.spanCount = span
                    listener?.onSnapChanged(span)
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val detector = scaleDetector ?: return super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) scaling = false
        detector.onTouchEvent(ev)
        if (!detector.isInProgress && !scaling) return super.dispatchTouchEvent(ev)
        // A pinch cancels the scroll or tap its first finger began, and keeps the rest of the
        // gesture to itself.
        if (!scaling) {
            scaling = true
            val cancel = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
            super.dispatchTouchEvent(cancel)
            cancel.recycle()
        }
        return true
    }

    interface SpanListener {
        fun onSnapChanged(spanCount: Int)
    }
}
