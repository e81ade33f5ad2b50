/*
 * Stores brush size and opacity in the private "Settings" preferences, reopening them from the
 * given context on every call. Setters write with apply, which updates memory at once and disk
 * later. Getters fall back to 20f for size and 100 for opacity when nothing has been saved.
 */
package app.dalnoVia.GalleryPro.utils

import android.content.Context
import android.content.SharedPreferences

object SettingsSharedPrefs {

    private const val BRUSH_SIZE_KEY = "BrushSize"
    private const val BRUSH_OPACITY_KEY = "BrushOpacity"

    private fun getSharedPreferencesSettings(context: Context): SharedPreferences =
        context.getSharedPreferences("Settings", Context.MODE_PRIVATE)


    fun setBrushSize(size: Float, context: Context) = getSharedPreferencesSettings(context).edit()
        .putFloat(BRUSH_SIZE_KEY, size).apply()

    fun getBrushSize(context: Context): Float = getSharedPreferencesSettings(context)
        .getFloat(BRUSH_SIZE_KEY, 20f)

    fun setBrushOpacity(opacity: Int, context: Context) =
        getSharedPreferencesSettings(context).edit().putInt(BRUSH_OPACITY_KEY, opacity).apply()

    fun getBrushOpacity(context: Context): Int =
        getSharedPreferencesSettings(context).getInt(BRUSH_OPACITY_KEY, 100)

}
