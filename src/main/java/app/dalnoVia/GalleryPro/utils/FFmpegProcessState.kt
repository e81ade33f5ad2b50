/*
 * Stages an FFmpeg run can report: started, finished, or failed.
 */
package app.dalnoVia.GalleryPro.utils

enum class FFmpegProcessState {
    ON_START,
    PROCESSED,
    ERROR
}
