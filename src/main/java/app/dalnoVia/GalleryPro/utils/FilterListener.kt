/*
 * Callback that hands a clicked Filter model to its listener.
 */
package app.dalnoVia.GalleryPro.utils

import app.dalnoVia.GalleryPro.model.Filter

interface FilterListener {
    fun onFilterClicked(filter: Filter)
}
