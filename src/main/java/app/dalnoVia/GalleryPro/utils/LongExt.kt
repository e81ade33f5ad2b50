package app.dalnoVia.GalleryPro.utils

import android.content.Context
import android.text.format.Formatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats millis as mm:ss: 95000 gives 01:35. An hour or more wraps, so 3600000 gives 00:00.
 */
fun Long.getDuration(): String {
    val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // A duration has no time zone; keep the local offset out of the minutes
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(Date(this))
}

fun Long.getSize(context: Context): String {
    return Formatter.formatFileSize(context, this)
}
