/*
 * Seven text placements as x:y expression strings over frame size w, h and text size. CENTER uses
 * no inset, and every other placement keeps PADDING in from its edges.
 */
package app.dalnoVia.GalleryPro.utils

private const val PADDING = 26

enum class TextPosition(val position: String) {
    TOP_LEFT("x=$PADDING:y=$PADDING"),
    TOP_CENTER("x=(w-text_w)/2:y=$PADDING"),
    TOP_RIGHT("x=w-tw-$PADDING:y=$PADDING"),
    CENTER("x=(w-text_w)/2:y=(h-text_h)/2"),
    BOTTOM_LEFT("x=$PADDING:y=h-th-$PADDING"),
    BOTTOM_CENTER("x=(w-text_w)/2:y=h-th-$PADDING"),
    BOTTOM_RIGHT("x=w-tw-$PADDING:y=h-th-$PADDING")
}
