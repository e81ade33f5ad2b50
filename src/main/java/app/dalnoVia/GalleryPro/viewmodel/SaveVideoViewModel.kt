/*
 * Copies a finished video file into shared storage off the main thread and reports the outcome
 * through a single LiveData. A new media-store row is made, then the file is streamed into it.
 * true is posted only after the copy ends; any exception posts false.
 */
package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveVideoViewModel(application: Application) : AndroidViewModel(application) {
    private val saveVideoMutableLiveData = MutableLiveData<Boolean>()
    val saveVideo: LiveData<Boolean> get() = saveVideoMutableLiveData

    /**
     * Copies the file at path as a new MP4 in Movies/GalleryPro of the media store, then posts true,
     * or false when the insert or the copy fails.
     */
    fun saveVideo(path: String) {
        // Runs on the IO dispatcher, so results go out with postValue rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val values = ContentValues().apply {
                    // Named after the current time in milliseconds.
                    put(MediaStore.Video.Media.DISPLAY_NAME, "VID_${System.currentTimeMillis()}.mp4")
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    // RELATIVE_PATH places the file in a GalleryPro folder under Movies.
                    put(MediaStore.Video.Media.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/GalleryPro")
                }
                val resolver = getApplication<Application>().contentResolver
                // A null insert becomes a NullPointerException, caught below as a failure.
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                // Nested use closes the input first, then the media-store output, even when the
                // copy throws.
                resolver.openOutputStream(uri)!!.use { output ->
                    File(path).inputStream().use { it.copyTo(output) }
                }
                // Reached only after copyTo has written the whole file.
                saveVideoMutableLiveData.postValue(true)
            } catch (e: Exception) {
                // A missing source file also ends here, as a FileNotFoundException.
                saveVideoMutableLiveData.postValue(false)
            }
        }
    }
}
