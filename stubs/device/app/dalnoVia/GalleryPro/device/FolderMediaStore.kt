// Stand-in for the device's media store (the system "media" provider), for the start and the tests:
// it serves a folder of real image and video files as MediaStore rows (one bucket per sub-folder),
// opens, inserts and deletes them, and answers MediaStore.createDeleteRequest with a request that
// confirmDelete() carries out, as the system's confirmation screen would.
package app.dalnoVia.GalleryPro.device

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import org.robolectric.Robolectric
import java.io.File

class FolderMediaStore : ContentProvider() {

    private val ids = LinkedHashMap<String, Long>()
    private val pendingDeletes = mutableListOf<Uri>()

    override fun onCreate() = true

    /** Every image and video under the folder, each with a stable id. */
    private fun items(): List<Pair<Long, File>> = root.walkTopDown()
        .filter { it.isFile && mimeOf(it) != null }
        .sortedBy { it.path }
        .map { file -> idOf(file) to file }
        .toList()

    /** A file's id, given once: the app's threads (loaders, Glide, players) ask at the same time. */
    private fun idOf(file: File) = synchronized(ids) { ids.getOrPut(file.path) { ids.size + 1L } }

    private fun fileOf(uri: Uri): File? {
        val id = runCatching { ContentUris.parseId(uri) }.getOrNull() ?: return null
        return items().firstOrNull { it.first == id }?.second
    }

    private fun row(id: Long, file: File, column: String): Any? {
        val mime = mimeOf(file)!!
        val video = mime.startsWith("video/")
        return when (column) {
            FileColumns._ID -> id
            FileColumns.DISPLAY_NAME, FileColumns.TITLE -> file.name
            FileColumns.BUCKET_DISPLAY_NAME -> file.parentFile?.name
            FileColumns.RELATIVE_PATH -> file.parentFile!!.relativeTo(root.parentFile!!).path + "/"
            FileColumns.DATA -> file.absolutePath
            FileColumns.SIZE -> file.length()
            FileColumns.MIME_TYPE -> mime
            FileColumns.MEDIA_TYPE -> if (video) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE
            FileColumns.DATE_ADDED, FileColumns.DATE_MODIFIED -> file.lastModified() / 1000
            FileColumns.DURATION -> if (video) durationMs(file) else null
            else -> null
        }
    }

    /**
     * selection and selectionArgs are ignored here, so every row of the collection is returned;
     * the system media provider filters rows by them. sortOrder is read only as one column name,
     * optionally followed by DESC.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(FileColumns._ID, FileColumns.DISPLAY_NAME, FileColumns.MIME_TYPE)
        val collection = uri.pathSegments.getOrNull(1)
        var rows = items().filter { (id, file) ->
            val mime = mimeOf(file)!!
            when {
                // Thumbnail queries always give an empty cursor, unlike the system provider.
                uri.pathSegments.getOrNull(2) == "thumbnails" -> false // the device made none
                uri.pathSegments.size > 3 -> id == ContentUris.parseId(uri)
                collection == "images" -> mime.startsWith("image/")
                collection == "video" -> mime.startsWith("video/")
                else -> true
            }
        }
        sortOrder?.split(" ")?.let { order ->
            rows = rows.sortedWith(compareBy { (id, file) -> row(id, file, order[0]) as Comparable<Any>? })
            if (order.getOrNull(1).equals("DESC", true)) rows = rows.reversed()
        }
        val cursor = MatrixCursor(columns)
        rows.forEach { (id, file) -> cursor.addRow(columns.map { row(id, file, it) }) }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun getType(uri: Uri): String? = fileOf(uri)?.let { mimeOf(it) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = values?.getAsString(FileColumns.RELATIVE_PATH)?.trim('/')?.substringAfterLast('/')
            ?: if (uri.pathSegments.getOrNull(1) == "video") "Movies" else "Pictures"
        val file = File(File(root, folder).apply { mkdirs() }, values!!.getAsString(FileColumns.DISPLAY_NAME))
        file.createNewFile()
        val id = idOf(file)
        val base = if (mimeOf(file)?.startsWith("video/") == true) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(base, id).also { context!!.contentResolver.notifyChange(it, null) }
    }

    /**
     * The values are never written and the file is left unchanged; it only notifies and reports 1
     * for a known file, while the system provider stores the given columns.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        context!!.contentResolver.notifyChange(uri, null)
        return if (fileOf(uri) != null) 1 else 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val file = fileOf(uri) ?: return 0
        if (!file.delete()) return 0
        context!!.contentResolver.notifyChange(uri, null)
        return 1
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** MediaStore.createDeleteRequest: the request waits for the user's confirmation. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        @Suppress("DEPRECATION")
        extras?.getParcelable<ClipData>("clip_data")?.let { clip ->
            (0 until clip.itemCount).forEach { pendingDeletes.add(clip.getItemAt(it).uri) }
        }
        val intent = Intent("android.provider.action.CONFIRM_DELETE").setPackage(context!!.packageName)
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** The user allows the pending delete request, as on the system's confirmation screen. */
    fun confirmDelete(): Int {
        val deleted = pendingDeletes.sumOf { delete(it, null, null) }
        pendingDeletes.clear()
        return deleted
    }

    companion object {
        lateinit var root: File

        /** Registers the stand-in for authority "media" over [folder]. */
        fun register(folder: File): FolderMediaStore {
            root = folder
            return Robolectric.setupContentProvider(FolderMediaStore::class.java, MediaStore.AUTHORITY)
        }

        fun mimeOf(file: File): String? = when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "gif" -> "image/gif"
            "mp4", "m4v" -> "video/mp4"
            "mkv" -> "video/x-matroska"
            "webm" -> "video/webm"
            "3gp" -> "video/3gpp"
            "mov" -> "video/quicktime"
            else -> null
        }

        private val durations = HashMap<String, Long>()

        /** A video's length in milliseconds, read by the machine's ffprobe. */
        fun durationMs(file: File): Long = durations.getOrPut("${file.path}:${file.lastModified()}") {
            val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.absolutePath).start()
            val seconds = process.inputStream.bufferedReader().readText().trim().toDoubleOrNull() ?: 0.0
            process.waitFor()
            (seconds * 1000).toLong()
        }
    }
}
