package app.dalnoVia.GalleryPro.utils

import android.content.res.Resources

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ResourceUtil {

    /**
     * Copies the raw resource into file, replacing any existing file. It uses a 1 KB buffer and
     * stops when read returns 0 or -1. A copy that fails leaves no file behind.
     */
    fun rawToFile(resId: Int, resources: Resources, file: File) {
        val inputStream: InputStream = resources.openRawResource(resId)

        if (file.exists()) {
            file.delete()
        }

        val fileOutputStream = try { FileOutputStream(file) } catch (e: IOException) { inputStream.close(); throw e }
        try {
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } > 0) {
                fileOutputStream.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            file.delete()
        } finally {
            // Both streams are closed here whether or not the copy finished.
            inputStream.close()
            fileOutputStream.let {
                it.flush()
                it.close()
            }
        }
    }
}
