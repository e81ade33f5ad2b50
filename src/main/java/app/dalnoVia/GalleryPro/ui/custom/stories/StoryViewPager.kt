package app.dalnoVia.GalleryPro.ui.custom.stories

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the Stories screen, one page per album. Pages move by swiping or through backPage and
 * haveNextPage.
 */
class StoryViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        // A new Stories screen starts every page at its first story.
        progressState.clear()
    }

    /**
     * Moves to the previous page; does nothing on the first one.
     */
    fun backPage() {
        if (currentItem > 0) currentItem--
    }

    /**
     * Moves to the next page, or calls onLastPage when this is already the last one.
     */
    fun haveNextPage(onLastPage: () -> Unit) {
        if (currentItem < (adapter?.count ?: 0) - 1) currentItem++ else onLastPage()
    }

    companion object {
        /**
         * Story index shown on each page, keyed by page position (0 for a page not seen yet).
         */
        val progressState = SparseIntArray()
    }
}
