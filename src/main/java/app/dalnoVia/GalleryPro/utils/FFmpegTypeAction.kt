/*
 * Names the video edit an FFmpeg run is asked to perform.
 */
package app.dalnoVia.GalleryPro.utils

enum class FFmpegTypeAction {
    REMOVE_AUDIO,
    ROTATE,
    FLIP_HORIZONTAL,
    FLIP_VERTICAL,
    CROP,
    REVERSE,
    FAST_MOTION,
    SLOW_MOTION,
    STOP_MOTION,
    TEXT,
    TRIM
}
