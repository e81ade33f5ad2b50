/*
 * Opens the system chooser to send one media item's uri to another app. It grants the receiver
 * read access and types the intent with the item's mime type.
 */
package app.dalnoVia.GalleryPro.utils

import android.app.Activity
import android.content.Intent
import app.dalnoVia.GalleryPro.model.MediaItemObj

fun Activity.shareMedia(mediaItem: MediaItemObj){
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Assignment replaces any earlier flags; the read grant is added after it.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaItem.uri)
        shareIntent.type = mediaItem.mimeType
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share"
            )
        )
}
