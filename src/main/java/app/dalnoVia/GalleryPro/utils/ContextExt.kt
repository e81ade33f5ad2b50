/*
 * Context helpers for a short toast, a delete confirmation, a colour picker and a crop intent. The
 * dialogs leave the real action to the caller's callback. getCropIntent only builds the intent,
 * and the caller must launch it.
 */
package app.dalnoVia.GalleryPro.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import app.dalnoVia.GalleryPro.model.MediaItemObj
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID

fun Context.showMessage(message: String){
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showDeleteDialog(mediaItem: MediaItemObj, clickListener: DialogInterface.OnClickListener){
    // Only OK runs clickListener. Cancel just dismisses, so the deletion itself is up to the
    // caller.
    MaterialAlertDialogBuilder(this)
        .setTitle("Delete ${if (mediaItem.isVideo) "video" else "image"}?")
        .setMessage(mediaItem.name)
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(android.R.string.ok, clickListener)
        .show()
}

fun Context.showColorPickerDialog(notifyColor: (Int)-> Unit){
    ColorPickerDialog.Builder(this)
        .setTitle("Select color")
        .setPositiveButton(android.R.string.ok, object: ColorEnvelopeListener{
            override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
                // The callback runs only when the envelope is marked as chosen by the user.
                if (fromUser)
                notifyColor(envelope.color)
            }
        })
        .setNegativeButton(android.R.string.cancel){dialog, _ -> dialog.dismiss()}
        .attachAlphaSlideBar(false)
        .show()
}

fun Context.getCropIntent(uri: Uri, cropWallpaper: Boolean = false): Intent{
    val options = UCrop.Options()
    options.setCompressionQuality(100)
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
    options.setStatusBarColor(Color.BLACK)
    options.setToolbarTitle("Crop image")
    // Fixes a 9:16 ratio for wallpapers; otherwise no ratio is set here.
    if (cropWallpaper) options.withAspectRatio(9f, 16f)
    // Each call writes to a fresh random-named JPEG in cacheDir, so earlier crop results are not
    // overwritten.
    val destinationUri = UCrop.of(uri, Uri.fromFile(File(cacheDir, UUID.randomUUID().toString() + ".jpg")))
        .withOptions(options)
    return destinationUri.getIntent(this)
}
