package app.dalnoVia.GalleryPro.utils

import android.net.Uri
import android.provider.MediaStore

object CursorUtils {

    val CONTENT_URI: Uri = MediaStore.Files.getContentUri("external")

    val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.DATE_ADDED
    )

    /**
     * The collection an item's uri is built on: videos in the video collection, everything else
     * in the image collection.
     */
    fun getMediaContentUri(mediaType: Int): Uri =
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}
