// Stands in for ffmpeg-kit's FFmpegKitConfig: a fontconfig file that FFmpegKit hands to ffmpeg.
package com.arthenica.ffmpegkit

import android.content.Context
import java.io.File

object FFmpegKitConfig {

    var fontConfigFile: String? = null
        private set

    /**
     * Writes a fontconfig file whose only fonts are those in fontDirectoryPath, each mapping
     * turning a font name into a family, for ffmpeg's drawtext to read through FONTCONFIG_FILE.
     */
    fun setFontDirectory(context: Context, fontDirectoryPath: String, fontNameMapping: Map<String, String>?) {
        val matches = fontNameMapping.orEmpty().entries.joinToString("") { (name, family) ->
            """
    <match target="pattern">
        <test qual="any" name="family"><string>$name</string></test>
        <edit name="family" mode="assign" binding="same"><string>$family</string></edit>
    </match>"""
        }
        val file = File(context.cacheDir, "fontconfig/fonts.conf")
        file.parentFile?.mkdirs()
        file.writeText(
            """<?xml version="1.0"?>
<!DOCTYPE fontconfig SYSTEM "fonts.dtd">
<fontconfig>
    <dir>$fontDirectoryPath</dir>$matches
</fontconfig>
"""
        )
        fontConfigFile = file.absolutePath
    }
}
