// Part of the uCrop stand-in (com.yalantis:ucrop): the crop screen, handing the cropping to com.canhub.cropper.
package com.yalantis.ucrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.canhub.cropper.CropImageView

/**
 * Shows the source image with a crop window (fixed to the asked ratio, if any). "Crop" writes the
 * cropped image to the destination uri and finishes with RESULT_OK and that uri.
 */
class UCropActivity : AppCompatActivity() {

    private val cropImageView by lazy { CropImageView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, window.statusBarColor)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { title = intent.getStringExtra(UCrop.EXTRA_TOOLBAR_TITLE) })
            addView(cropImageView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                text = "Crop"
                setOnClickListener { crop() }
            })
        })
        val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        if (x > 0 && y > 0) cropImageView.setAspectRatio(x.toInt(), y.toInt())
        // Decoded here rather than by setImageUriAsync, whose loader asks OpenGL for the largest
        // texture size.
        val input: Uri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI) ?: return
        contentResolver.openInputStream(input)?.use { cropImageView.setImageBitmap(BitmapFactory.decodeStream(it)) }
    }

    private fun crop() {
        val output: Uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI) ?: return
        val bitmap = cropImageView.getCroppedImage() ?: return
        val format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT) ?: "JPEG")
        contentResolver.openOutputStream(output)?.use {
            bitmap.compress(format, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it)
        }
        setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        finish()
    }
}
