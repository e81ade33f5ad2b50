/*
 * Lists the storage permissions to request and offers a check that returns true only when the
 * given permission is currently granted to the context.
 */
package app.dalnoVia.GalleryPro.utils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

val storagePermissions = arrayOf(
    READ_EXTERNAL_STORAGE,
    WRITE_EXTERNAL_STORAGE
)

fun isGranted(permission: String, context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
