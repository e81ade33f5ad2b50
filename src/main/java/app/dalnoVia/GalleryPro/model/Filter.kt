package app.dalnoVia.GalleryPro.model

import android.graphics.Bitmap
import app.dalnoVia.GalleryPro.utils.FilterType
import com.bumptech.glide.load.Transformation

/**
 * One entry of the filter list: a null transformation shows the image unchanged.
 */
data class Filter(
    val transformation: Transformation<Bitmap>?,
    val name: String,
    val filterType: FilterType
)
