/*
 * Enumerates the image filter kinds, one constant each; ordinals follow the order written here.
 */
package app.dalnoVia.GalleryPro.utils

enum class FilterType {
    NONE,
    CONTRAST,
    BRIGHTNESS,
    BLUR,
    GRAY,
    COLOR,
    VIGNETTE,
    INVERT,
    PIXELATION,
    SEPIA,
    SKETCH,
    TOON,
    SWIRL,
    GAMMA,
    SATURATION,
    LUMINANCE,
    HUE,
    CROSSHATCH,
    SOBE,
    FALSE_COLOR,
    HALFTONE,
    KUWAHARA,
    WHITE_BALANCE
}
