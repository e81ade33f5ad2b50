// Stand-in for uCrop (com.yalantis:ucrop): the members the app calls; UCropActivity does the cropping.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

/**
 * Collects the source and destination uris and the options' extras in one intent, which getIntent
 * copies and aims at UCropActivity; unlike uCrop's UCrop, this stub has no start methods, so
 * callers must launch that intent themselves.
 */
class UCrop private constructor(private val intent: Intent) {

    class Options {
        internal val intent = Intent()

        fun setCompressionQuality(quality: Int) {
            intent.putExtra(EXTRA_COMPRESSION_QUALITY, quality)
        }

        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            intent.putExtra(EXTRA_COMPRESSION_FORMAT, format.name)
        }

        fun setStatusBarColor(color: Int) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, color)
        }

        fun setToolbarTitle(title: String?) {
            intent.putExtra(EXTRA_TOOLBAR_TITLE, title)
        }

        fun withAspectRatio(x: Float, y: Float) {
            intent.putExtra(EXTRA_ASPECT_RATIO_X, x).putExtra(EXTRA_ASPECT_RATIO_Y, y)
        }
    }

    fun withOptions(options: Options): UCrop {
        intent.putExtras(options.intent)
        return this
    }

    fun getIntent(context: Context): Intent = Intent(intent).setClass(context, UCropActivity::class.java)

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"
        const val EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName"
        const val EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor"
        const val EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.UcropToolbarTitleText"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

        fun of(source: Uri, destination: Uri): UCrop =
            UCrop(Intent().putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination))

        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
