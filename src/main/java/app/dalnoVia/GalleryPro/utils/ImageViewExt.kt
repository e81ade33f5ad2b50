/*
 * Glide helpers that load a Uri into an ImageView; setThumbnail keeps Glide's default caching,
 * while the other two bypass both memory and disk caches so every load reads the source again.
 */
package app.dalnoVia.GalleryPro.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * With withTransition false the image appears without the cross-fade; caching stays at Glide's
 * defaults.
 */
fun ImageView.setThumbnail(uri: Uri, withTransition: Boolean = true) {
    if (withTransition) Glide.with(context).load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
    else Glide.with(context)
        .load(uri)
        .into(this)
}

/**
 * A null transformation loads the plain image, otherwise the bitmap transformation is applied;
 * nothing is cached, so switching transformations never shows an earlier cached result.
 */
fun ImageView.applyFilter(uri: Uri, transformation: Transformation<Bitmap>?) {
    if (transformation == null) Glide.with(context)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
    else Glide.with(context)
        .load(uri)
        .apply(RequestOptions.bitmapTransform(transformation))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
}

fun ImageView.setThumbnailSkippingCache(uri: Uri) {
    Glide.with(context)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)
}
