/*
 * Turns a chosen FilterType and a slider value into a Glide bitmap transformation for an
 * ImageView. The caller passes the type to configSlider to set the slider's step, default and
 * range. It also passes the type to showSlider and showRecyclerView to pick which control is
 * visible. The slider value then goes to applyNewFilterValues, which builds the transformation in
 * getTransformation and hands it, with the uri, to the view's applyFilter. The object holds no
 * state, so each slider range here and the parameter mapping in getTransformation must be kept in
 * step by hand.
 */
package app.dalnoVia.GalleryPro.utils

import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.Transformation
import com.google.android.material.slider.Slider

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation

object PhotoEdit {

    /**
     * The Slider checks value against range and step when it next validates, not on each setter,
     * so setting value before valueFrom and valueTo works. Each default lies in its range and a
     * whole number of steps above valueFrom, e.g. contrast 2 = .25 + 7 × .25. Keep that when
     * editing, because Slider rejects an off-grid value. Types without a case leave the slider as
     * it was.
     */
    fun configSlider(sliderFilter: Slider, filterType: FilterType) {
        when (filterType) {
            FilterType.CONTRAST -> {
                sliderFilter.stepSize = .25f
                sliderFilter.value = 2f
                sliderFilter.valueFrom = .25f
                sliderFilter.valueTo = 4f
            }
            FilterType.BRIGHTNESS -> {
                sliderFilter.stepSize = .05f
                sliderFilter.value = .3f
                sliderFilter.valueFrom = -.5f
                sliderFilter.valueTo = .5f
            }
            FilterType.BLUR -> {
                sliderFilter.stepSize = 1f
                sliderFilter.value = 10f
                sliderFilter.valueFrom = 5f
                sliderFilter.valueTo = 25f
            }
            // getTransformation uses value - .75 as the vignette start, so over this range start
            // runs from -.25 to .25 while end runs from .5 to 1.
            FilterType.VIGNETTE -> {
                sliderFilter.stepSize = .05f
                sliderFilter.value = .75f
                sliderFilter.valueFrom = 0.5f
                sliderFilter.valueTo = 1f
            }
            FilterType.PIXELATION -> {
                sliderFilter.stepSize = 1f
                sliderFilter.value = 15f
                sliderFilter.valueFrom = 1f
                sliderFilter.valueTo = 30f
            }
            FilterType.SEPIA -> {
                sliderFilter.stepSize = .25f
                sliderFilter.value = 2.5f
                sliderFilter.valueFrom = .5f
                sliderFilter.valueTo = 5f
            }
            FilterType.TOON -> {
                sliderFilter.stepSize = 1f
                sliderFilter.value = 15f
                sliderFilter.valueFrom = 1f
                sliderFilter.valueTo = 30f
            }
            FilterType.SWIRL -> {
                sliderFilter.stepSize = .05f
                sliderFilter.value = .35f
                sliderFilter.valueFrom = .1f
                sliderFilter.valueTo = 1f
            }
            FilterType.GAMMA -> {
                sliderFilter.stepSize = .1f
                sliderFilter.value = .3f
                sliderFilter.valueFrom = .1f
                sliderFilter.valueTo = 3f
            }
            FilterType.SATURATION -> {
                sliderFilter.stepSize = .1f
                sliderFilter.value = 2f
                sliderFilter.valueFrom = .0f
                sliderFilter.valueTo = 2f
            }
            FilterType.LUMINANCE -> {
                sliderFilter.stepSize = .05f
                sliderFilter.value = .4f
                sliderFilter.valueFrom = .2f
                sliderFilter.valueTo = .6f
            }
            FilterType.HUE -> {
                sliderFilter.stepSize = 5f
                sliderFilter.value = 55f
                sliderFilter.valueFrom = 10f
                sliderFilter.valueTo = 100f
            }
            FilterType.CROSSHATCH -> {
                sliderFilter.stepSize = .001f
                sliderFilter.value = .02f
                sliderFilter.valueFrom = .01f
                sliderFilter.valueTo = .03f
            }
            FilterType.FALSE_COLOR -> {
                sliderFilter.stepSize = .25f
                sliderFilter.value = 1f
                sliderFilter.valueFrom = 1f
                sliderFilter.valueTo = 5f
            }
            FilterType.HALFTONE -> {
                sliderFilter.stepSize = .001f
                sliderFilter.value = .03f
                sliderFilter.valueFrom = .01f
                sliderFilter.valueTo = .03f
            }
            FilterType.KUWAHARA -> {
                sliderFilter.stepSize = 1f
                sliderFilter.value = 3f
                sliderFilter.valueFrom = 1f
                sliderFilter.valueTo = 15f
            }
            // Steps of 500 from 1000, so the default 2500 is three steps up. The value becomes the
            // white balance temperature.
            FilterType.WHITE_BALANCE -> {
                sliderFilter.stepSize = 500f
                sliderFilter.value = 2500f
                sliderFilter.valueFrom = 1000f
                sliderFilter.valueTo = 15000f
            }

            else -> {

            }
        }
    }

    /**
     * Hides the slider for NONE, COLOR, GRAY, INVERT, SKETCH and SOBE. Every other type shows it,
     * so a new type needs either a configSlider case or a place in this list, or the slider
     * appears with its previous settings.
     */
    fun showSlider(slider: Slider, filterType: FilterType) {
        slider.visibility = when {
            filterType == FilterType.NONE ||
                    filterType == FilterType.COLOR ||
                    filterType == FilterType.GRAY ||
                    filterType == FilterType.INVERT ||
                    filterType == FilterType.SKETCH ||
                    filterType == FilterType.SOBE -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * The list is visible only for COLOR, which showSlider also hides the slider for, so the list
     * and the slider are never visible together.
     */
    fun showRecyclerView(recyclerView: RecyclerView, filterType: FilterType) {
        recyclerView.visibility = when (filterType) {
            FilterType.COLOR -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun applyNewFilterValues(
        value: Float,
        filterType: FilterType?,
        uri: Uri?,
        img: ImageView,
    ) {

        // A null uri or filter type makes the call do nothing and raise no error, leaving the
        // image as it was.
        if (uri != null && filterType != null) {
            img.applyFilter(uri, getTransformation(value, filterType))
        }
    }

    /**
     * Feeds the slider value into one parameter of each filter and fixes the others as constants.
     */
    private fun getTransformation(value: Float, filterType: FilterType): Transformation<Bitmap> {
        // Types with no case here, such as NONE, get a plain GPUImageFilter, which passes the
        // image through unchanged.
        return when (filterType) {
            FilterType.CONTRAST -> ContrastFilterTransformation(value)
            FilterType.BRIGHTNESS -> BrightnessFilterTransformation(value)
            // BLUR and KUWAHARA truncate the value to Int. Their slider steps are 1, so 10.0
            // becomes 10 with nothing lost.
            FilterType.BLUR -> BlurTransformation(value.toInt())
            // Black vignette centred on the image. With the default .75, start is 0 and end is
            // .75.
            FilterType.VIGNETTE -> VignetteFilterTransformation(
                PointF(.5f, .5f),
                floatArrayOf(.0f, .0f, .0f),
                value - .75f,
                value
            )
            FilterType.PIXELATION -> PixelationFilterTransformation(value)
            FilterType.SEPIA -> SepiaFilterTransformation(value)
            // The edge threshold stays .2 and the value sets the quantization levels, 15 by
            // default.
            FilterType.TOON -> ToonFilterTransformation(.2f, value)
            // Radius is the value and angle is half of it, both around the image centre, e.g. .35
            // gives angle .175.
            FilterType.SWIRL -> SwirlFilterTransformation(value, value * .5f, PointF(.5f, .5f))
            FilterType.GAMMA -> GPUFilterTransformation(GPUImageGammaFilter(value))
            FilterType.SATURATION -> GPUFilterTransformation(GPUImageSaturationFilter(value))
            FilterType.LUMINANCE -> GPUFilterTransformation(
                GPUImageLuminanceThresholdFilter(
                    value
                )
            )
            FilterType.HUE -> GPUFilterTransformation(GPUImageHueFilter(value))
            // The value is the hatch spacing, .01 to .03, with a fixed line width of .003.
            FilterType.CROSSHATCH -> GPUFilterTransformation(
                GPUImageCrosshatchFilter(
                    value,
                    .003f
                )
            )
            // The first colour is blue at value / 2 and the second is red at value. The default 1
            // gives (0, 0, .5) and (1, 0, 0).
            FilterType.FALSE_COLOR -> GPUFilterTransformation(
                GPUImageFalseColorFilter(
                    .0f,
                    .0f,
                    value / 2f,
                    value,
                    .0f,
                    .0f
                )
            )
            FilterType.HALFTONE -> GPUFilterTransformation(GPUImageHalftoneFilter(value))
            FilterType.KUWAHARA -> GPUFilterTransformation(GPUImageKuwaharaFilter(value.toInt()))
            FilterType.WHITE_BALANCE -> GPUFilterTransformation(
                GPUImageWhiteBalanceFilter(
                    value,
                    .0f
                )
            )

            else -> GPUFilterTransformation(GPUImageFilter())
        }
    }


}
