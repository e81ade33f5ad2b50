// Stands in for the device's wallpaper service behind android.app.WallpaperManager on SDK 35 (Robolectric 4.18.1's own shadow names an SDK 36 class and cannot load there): keeps the bitmap set for each screen.
package app.dalnoVia.GalleryPro.device

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(WallpaperManager::class)
class ShadowWallpaper {

    private val bitmaps = HashMap<Int, Bitmap>()

    @Implementation
    protected fun setBitmap(fullImage: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).filter { which and it != 0 }
            .forEach { bitmaps[it] = fullImage }
        return bitmaps.size
    }

    /** The bitmap set for one screen: WallpaperManager.FLAG_SYSTEM (home) or FLAG_LOCK. */
    fun getBitmap(which: Int): Bitmap? = bitmaps[which]
}
