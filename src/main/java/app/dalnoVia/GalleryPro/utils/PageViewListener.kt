/*
 * Callback for moving to the next or previous page view.
 */
package app.dalnoVia.GalleryPro.utils

interface PageViewListener {
    fun onNextPageView()

    fun onPreviousPageView()
}
