/*
 * Decodes the image behind a content Uri and applies it as the device wallpaper on the IO
 * dispatcher, reporting progress through `wallpaperState`. `getFlag` turns the screen choice into
 * WallpaperManager flags, and `setBitmap` applies the bitmap with them. States are sent with
 * postValue because the work runs off the main thread.
 */
package app.dalnoVia.GalleryPro.viewmodel

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dalnoVia.GalleryPro.ui.bottomsheet.SetWallpaperImageBottomSheet
import app.dalnoVia.GalleryPro.utils.WallpaperState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageWallpaperViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Only this class writes state; observers get the read-only view below.
     */
    private val wallpaperStateMutableLiveData = MutableLiveData<WallpaperState>()
    val wallpaperState: LiveData<WallpaperState> get() = wallpaperStateMutableLiveData

    fun setWallpaper(uri: Uri, typeScreen: SetWallpaperImageBottomSheet.TypeScreen) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When posts arrive before the main thread runs, LiveData delivers only the
                // latest, so observers may never see ON_START.
                wallpaperStateMutableLiveData.postValue(WallpaperState.ON_START)
                val inputStream = getApplication<Application>().contentResolver.openInputStream(uri)
                // If openInputStream returns null, the block is skipped and nothing is posted
                // after ON_START.
                inputStream?.use {
                    // A stream that cannot be decoded gives null here, and passing it to the
                    // non-null parameter throws, so the catch posts ON_ERROR.
                    val bitmap = BitmapFactory.decodeStream(it)
                    val result = setBitmap(bitmap, getFlag(typeScreen))
                    // WallpaperManager.setBitmap returns the new wallpaper id, or 0 on failure.
                    wallpaperStateMutableLiveData.postValue(if (result == 0) WallpaperState.ON_ERROR else WallpaperState.ON_COMPLETE)
                }
            } catch (e: Exception) {
                wallpaperStateMutableLiveData.postValue(WallpaperState.ON_ERROR)
            }
        }
    }

    private fun setBitmap(bitmap: Bitmap, flag: Int): Int {
        val wallpaperManager = WallpaperManager.getInstance(getApplication<Application>())
        // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed up.
        return wallpaperManager.setBitmap(bitmap, null, true, flag)
    }

    private fun getFlag(typeScreen: SetWallpaperImageBottomSheet.TypeScreen): Int {
        return when (typeScreen) {
            SetWallpaperImageBottomSheet.TypeScreen.HOME -> WallpaperManager.FLAG_SYSTEM
            SetWallpaperImageBottomSheet.TypeScreen.LOCK -> WallpaperManager.FLAG_LOCK
            // Combining both flags applies one bitmap to the home and lock screens in a single
            // call.
            SetWallpaperImageBottomSheet.TypeScreen.HOME_LOCK -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
    }

}
