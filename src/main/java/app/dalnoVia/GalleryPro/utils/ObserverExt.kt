/*
 * Watches external images and videos, including descendant Uris, with one shared ContentObserver
 * and forwards each change to the lambda; the caller must later unregister the returned observer.
 */
package app.dalnoVia.GalleryPro.utils

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.provider.MediaStore

fun ContentResolver.registerMediaObserver(observer: (selfChange: Boolean) -> Unit): ContentObserver {
    // Handler() binds to the calling thread's Looper, so call this from a thread that has one;
    // callbacks run on that thread.
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    this.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    this.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
    return contentObserver
}
