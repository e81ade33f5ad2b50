package app.dalnoVia.GalleryPro.ui.edit.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.dalnoVia.GalleryPro.utils.px
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Two handles over the timeline; their positions are reported as fractions of the track, 0 at its
 * start and 1 at its end.
 */
class RangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface DragListener {
        fun onDragRangeBarStart()

        /**
         * Returns false when the new positions cannot be used; the handles then stay where they were.
         */
        fun onDragRangeBar(leftPercent: Float, rightPercent: Float): Boolean
        fun onDragRangeBarEnd(leftPercent: Float, rightPercent: Float)
    }

    private var listener: DragListener? = null

    var isLeftBarTouched = false
        private set

    private var leftPercent = 0f
    private var rightPercent = 1f

    // The track is inset by one bar width on each side: the left bar lies before its position, the
    // right bar after it.
    private val barWidth = 12.px.toFloat()
    private val frameWidth = 3.px.toFloat()
    private val barPaint = Paint().apply { color = Color.WHITE }
    private val shadePaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }

    fun setListener(listener: DragListener) {
        this.listener = listener
    }

    /** Puts the handles back at the full range and tells the listener so, as a drag does. */
    fun reset() {
        leftPercent = 0f
        rightPercent = 1f
        listener?.onDragRangeBar(leftPercent, rightPercent)
        invalidate()
    }

    private fun toX(percent: Float) = barWidth + percent * (width - 2 * barWidth)
    private fun toPercent(x: Float) = ((x - barWidth) / (width - 2 * barWidth)).coerceIn(0f, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = toX(leftPercent)
        val right = toX(rightPercent)
        val bottom = height.toFloat()
        // The parts left out of the range are shaded.
        canvas.drawRect(barWidth, 0f, left, bottom, shadePaint)
        canvas.drawRect(right, 0f, width - barWidth, bottom, shadePaint)
        canvas.drawRect(left - barWidth, 0f, left, bottom, barPaint)
        canvas.drawRect(right, 0f, right + barWidth, bottom, barPaint)
        canvas.drawRect(left, 0f, right, frameWidth, barPaint)
        canvas.drawRect(left, bottom - frameWidth, right, bottom, barPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The bar whose middle is nearer the touch is dragged; the left one on a tie.
                isLeftBarTouched = abs(event.x - (toX(leftPercent) - barWidth / 2)) <=
                        abs(event.x - (toX(rightPercent) + barWidth / 2))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onDragRangeBarStart()
            }
            MotionEvent.ACTION_MOVE -> {
                // A bar cannot pass the other one.
                val percent = toPercent(event.x)
                val newLeft = if (isLeftBarTouched) min(percent, rightPercent) else leftPercent
                val newRight = if (isLeftBarTouched) rightPercent else max(percent, leftPercent)
                if (listener?.onDragRangeBar(newLeft, newRight) != false) {
                    leftPercent = newLeft
                    rightPercent = newRight
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onDragRangeBarEnd(leftPercent, rightPercent)
        }
        return true
    }
}
