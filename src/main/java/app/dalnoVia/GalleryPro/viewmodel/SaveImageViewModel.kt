/*
 * Saves an edited bitmap to shared storage off the main thread and reports the outcome through a
 * single LiveData. The observer gets true only when a media-store row was made and the JPEG
 * written into it; any exception along the way posts false instead.
 */
package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImageViewModel(application: Application) : AndroidViewModel(application) {
    private val saveImageMutableLiveData = MutableLiveData<Boolean>()
    val saveImage: LiveData<Boolean> get() = saveImageMutableLiveData

    /**
     * Writes the bitmap as a new JPEG in Pictures/GalleryPro of the media store, then posts true,
     * or false when the insert or the write fails.
     */
    fun saveBitmap(bitmap: Bitmap) {
        // Runs on the IO dispatcher, so results go out with postValue rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val values = ContentValues().apply {
                    // The name comes from the current time in milliseconds.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH places the file in a GalleryPro folder under Pictures.
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/GalleryPro")
                }
                val resolver = getApplication<Application>().contentResolver
                // A null insert becomes a NullPointerException here, caught below as a failure.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                // use closes the stream after writing; compress's Boolean result, at the highest
                // JPEG quality, is what gets posted.
                val saved = resolver.openOutputStream(uri)!!.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                saveImageMutableLiveData.postValue(saved)
            } catch (e: Exception) {
                // Any failure, from the insert to the write, posts false.
                saveImageMutableLiveData.postValue(false)
            }
        }
    }
}
