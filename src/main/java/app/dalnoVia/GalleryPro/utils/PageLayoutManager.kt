/*
 * Turns a RecyclerView into a snapping pager: a PagerSnapHelper settles one page at a time, and
 * the listener hears when a page attaches and which page settles after a scroll. Both hooks are
 * installed when the manager attaches to a RecyclerView, and the child listener is removed again
 * on detach. Callbacks fire only while exactly one child is attached, so a scroll that leaves a
 * neighbouring page partly visible reports nothing.
 */
package app.dalnoVia.GalleryPro.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dalnoVia.GalleryPro.databinding.CardGalleryPagerBinding

class PageLayoutManager(
    layoutOrientation: Int,
    private val onPageChangeListener: OnPageChangeListener,
    context: Context
) : LinearLayoutManager(context, layoutOrientation, false) {

    private val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    private val childStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Fires only when the attached view is the sole child, such as the first page laid out
            // into an empty list.
            if (childCount == 1) onPageChangeListener.onPageAttached()
        }

        // Put a page that scrolls away back to its thumbnail state
        override fun onChildViewDetachedFromWindow(view: View) {
            CardGalleryPagerBinding.bind(view).apply {
                thumbnail.visibility = View.VISIBLE
                btnPlay.visibility = View.GONE
                mediaPlayer.setOnClickListener(null)
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        pagerSnapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childStateListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Registered again at the next attach; a replaced manager leaves none behind.
        view.removeOnChildAttachStateChangeListener(childStateListener)
    }

    /**
     * Once scrolling stops, the snapped page's adapter position is reported; with 10 items,
     * settling on position 9 gives isBottom true.
     */
    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val view = pagerSnapHelper.findSnapView(this)
            view?.let {
                val position = getPosition(it)
                if (childCount == 1) onPageChangeListener.onPageSelected(
                    position,
                    position == itemCount - 1
                )
            }
        }
    }

    interface OnPageChangeListener {
        fun onPageAttached()

        fun onPageSelected(position: Int, isBottom: Boolean)
    }
}
