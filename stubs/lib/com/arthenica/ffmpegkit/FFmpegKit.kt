// Stands in for ffmpeg-kit's FFmpegKit, FFmpegSession and ReturnCode: runs the machine's ffmpeg.
package com.arthenica.ffmpegkit

import android.util.Log

class ReturnCode(val value: Int) {
    companion object {
        const val SUCCESS = 0
    }
}

class FFmpegSession(val returnCode: ReturnCode)

object FFmpegKit {

    /**
     * Splits the command as a shell would (quotes and backslashes), runs ffmpeg with it and waits.
     * ffmpeg's exit code is the session's return code.
     */
    fun execute(command: String): FFmpegSession {
        val process = ProcessBuilder(listOf("ffmpeg", "-hide_banner", "-nostdin", "-y") + splitCommand(command))
            .redirectErrorStream(true)
            .apply { FFmpegKitConfig.fontConfigFile?.let { environment()["FONTCONFIG_FILE"] = it } }
            .start()
        val output = process.inputStream.bufferedReader().readText()
        val code = process.waitFor()
        Log.d("ffmpeg-kit", output)
        return FFmpegSession(ReturnCode(code))
    }

    private fun splitCommand(command: String): List<String> {
        val arguments = ArrayList<String>()
        val current = StringBuilder()
        var started = false
        var quote: Char? = null
        var i = 0
        while (i < command.length) {
            val c = command[i]
            when {
                quote == '\'' -> if (c == '\'') quote = null else current.append(c)
                quote == '"' -> when {
                    c == '"' -> quote = null
                    c == '\\' && i + 1 < command.length && command[i + 1] in "\"\\$`" -> current.append(command[++i])
                    else -> current.append(c)
                }
                c == '\\' && i + 1 < command.length -> {
                    current.append(command[++i])
                    started = true
                }
                c == '\'' || c == '"' -> {
                    quote = c
                    started = true
                }
                c.isWhitespace() -> if (started) {
                    arguments.add(current.toString())
                    current.setLength(0)
                    started = false
                }
                else -> {
                    current.append(c)
                    started = true
                }
            }
            i++
        }
        if (started) arguments.add(current.toString())
        return arguments
    }
}
