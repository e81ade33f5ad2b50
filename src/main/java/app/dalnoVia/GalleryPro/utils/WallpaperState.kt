/*
 * Three plain progress states, start, complete and error, with no data attached.
 */
package app.dalnoVia.GalleryPro.utils

enum class WallpaperState {
    ON_START, ON_COMPLETE, ON_ERROR
}
