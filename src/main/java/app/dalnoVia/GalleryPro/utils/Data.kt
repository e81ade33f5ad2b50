/*
 * Holds the fixed lists that the editing screens draw from: a palette of ARGB colour ints, sticker
 * drawable ids, and image filters with their labels and types. Each list is rebuilt on every
 * access, so callers get a fresh mutable copy and changes to it never reach later callers. Indices
 * into a list stay stable between reads because the order is fixed in code.
 */
package app.dalnoVia.GalleryPro.utils

import android.graphics.Color
import android.graphics.PointF
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.model.Filter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation
import jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

object Data{

    /**
     * A getter, not a stored list: each read makes a new 23-entry list. Callers that keep a
     * selected position and read colors again rely on this same order.
     */
    val colors: ArrayList<Int> get() {
        return arrayListOf<Int>().apply {
            // add(0, …) on the empty list puts white at index 0, and the next add appends. So
            // indices 0 and 1 both hold white, and BLACK lands at index 2.
            add(0, Color.WHITE)
            add(Color.WHITE)
            add(Color.BLACK)
            // These literals exceed Int.MAX_VALUE, so Kotlin types them as Long. toInt keeps the
            // low 32 bits, giving the signed ARGB int Android expects with FF as the alpha byte.
            // For example, 0xFF36474F becomes a negative Int.
            add(0xFF36474F.toInt())
            add(0xFF546F7A.toInt())
            add(0xFF90A4AD.toInt())
            add(0xFFEE534F.toInt())
            add(0xFFFF7143.toInt())
            add(0xFFFFA827.toInt())
            add(0xFFFFC928.toInt())
            add(0xFFFFEE58.toInt())
            add(0xFFD4E056.toInt())
            add(0xFF9CCC66.toInt())
            add(0xFF66BB6A.toInt())
            add(0xFF26A59A.toInt())
            add(0xFF25C6DA.toInt())
            add(0xFF28B6F6.toInt())
            add(0xFF42A5F6.toInt())
            add(0xFF1D89E4.toInt())
            add(0xFF5C6BC0.toInt())
            add(0xFF7E57C2.toInt())
            add(0xFFAA47BC.toInt())
            add(0xFFEC407A.toInt())
        }
    }

    /**
     * Returns 34 resource ids, sticker_0 to sticker_33 in order, as a new list on each call.
     * Adding a sticker means adding both the drawable and a line here.
     */
    fun getStickers(): ArrayList<Int>{
        return arrayListOf<Int>().apply {
            add(R.drawable.sticker_0)
            add(R.drawable.sticker_1)
            add(R.drawable.sticker_2)
            add(R.drawable.sticker_3)
            add(R.drawable.sticker_4)
            add(R.drawable.sticker_5)
            add(R.drawable.sticker_6)
            add(R.drawable.sticker_7)
            add(R.drawable.sticker_8)
            add(R.drawable.sticker_9)
            add(R.drawable.sticker_10)
            add(R.drawable.sticker_11)
            add(R.drawable.sticker_12)
            add(R.drawable.sticker_13)
            add(R.drawable.sticker_14)
            add(R.drawable.sticker_15)
            add(R.drawable.sticker_16)
            add(R.drawable.sticker_17)
            add(R.drawable.sticker_18)
            add(R.drawable.sticker_19)
            add(R.drawable.sticker_20)
            add(R.drawable.sticker_21)
            add(R.drawable.sticker_22)
            add(R.drawable.sticker_23)
            add(R.drawable.sticker_24)
            add(R.drawable.sticker_25)
            add(R.drawable.sticker_26)
            add(R.drawable.sticker_27)
            add(R.drawable.sticker_28)
            add(R.drawable.sticker_29)
            add(R.drawable.sticker_30)
            add(R.drawable.sticker_31)
            add(R.drawable.sticker_32)
            add(R.drawable.sticker_33)
        }
    }

    /**
     * Also a getter: each read builds 23 new Filter objects with new transformation instances.
     * Filters from two reads are therefore never the same objects.
     */
    val filters: ArrayList<Filter> get() {
        return arrayListOf<Filter>().apply {
            // The first entry carries a null transformation for NONE, so any code applying
            // transformations from this list meets null here.
            add(Filter(null, "None", FilterType.NONE))
            // Ready-made Glide transformations are used directly. GPUImage filters that have none
            // are wrapped in GPUFilterTransformation.
            add(Filter(BrightnessFilterTransformation(.3f), "Brightness", FilterType.BRIGHTNESS))
            add(Filter(ContrastFilterTransformation(2f), "Contrast", FilterType.CONTRAST))
            add(Filter(GPUFilterTransformation(GPUImageSaturationFilter(2f)), "Saturation", FilterType.SATURATION))
            add(Filter(GPUFilterTransformation(GPUImageHueFilter(55f)), "Hue", FilterType.HUE))
            add(Filter(GPUFilterTransformation(GPUImageWhiteBalanceFilter(2500f, 0f)), "White balance", FilterType.WHITE_BALANCE))
            add(Filter(GPUFilterTransformation(GPUImageGammaFilter(.3f)), "Gamma", FilterType.GAMMA))
            add(Filter(BlurTransformation(10, 3), "Blur", FilterType.BLUR))
            add(Filter(GrayscaleTransformation(), "Gray", FilterType.GRAY))
            // 0x50FF0000 is below 0x7FFFFFFF and already fits in Int, so unlike the palette
            // literals it needs no toInt.
            add(Filter(ColorFilterTransformation(0x50FF0000), "Color", FilterType.COLOR))
            add(Filter(GPUFilterTransformation(GPUImageFalseColorFilter()), "False color", FilterType.FALSE_COLOR))
            add(Filter(VignetteFilterTransformation(), "Vignette", FilterType.VIGNETTE))
            add(Filter(InvertFilterTransformation(), "Invert", FilterType.INVERT))
            add(Filter(PixelationFilterTransformation(15f), "Pixel", FilterType.PIXELATION))
            add(Filter(SepiaFilterTransformation(2.5f), "Sepia", FilterType.SEPIA))
            add(Filter(SketchFilterTransformation(), "Sketch", FilterType.SKETCH))
            add(Filter(ToonFilterTransformation(.2f, 15f), "Toon", FilterType.TOON))
            // The PointF is the swirl centre in coordinates normalised to the image, so (0.5, 0.5)
            // is its middle.
            add(Filter(SwirlFilterTransformation(.35f, .175f, PointF(0.5f, 0.5f)), "Swirl", FilterType.SWIRL))
            add(Filter(GPUFilterTransformation(GPUImageLuminanceThresholdFilter(.40f)), "Luminance", FilterType.LUMINANCE))
            add(Filter(GPUFilterTransformation(GPUImageCrosshatchFilter(.02f, .003f)), "Crosshatch", FilterType.CROSSHATCH))
            add(Filter(GPUFilterTransformation(GPUImageDirectionalSobelEdgeDetectionFilter()), "Sobe", FilterType.SOBE))
            add(Filter(GPUFilterTransformation(GPUImageHalftoneFilter(.03f)), "Halftone", FilterType.HALFTONE))
            add(Filter(GPUFilterTransformation(GPUImageKuwaharaFilter(3)), "Kuwahara", FilterType.KUWAHARA))
        }
    }
}
