/*
 * Captures recent logcat output by running the logcat command as a child process and reading its
 * standard output into a string with a character cap. The ForCrash and ForLog helpers pick 500
 * lines and a cap. getLogcatMain and getLogcatEvents start the process for one buffer and destroy
 * it afterwards. readLogcatFromStream drops lines from the front, so the newest lines are kept. A
 * failure or empty output gives "-".
 */
package com.naver.nelo.sdk.android.utils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object LogcatUtil {
    private const val MAX_LINE = 500
    /**
     * 96 * 1024 = 98304 characters for crash reports.
     */
    private const val MAX_LENGTH_FOR_CRASH = 96 * 1024L
    /**
     * 30 * 1024 = 30720 characters for ordinary logs.
     */
    private const val MAX_LENGTH_FOR_LOG = 30 * 1024L

    // Reads all lines, dropping the oldest ones so that at most maxLength characters are kept.
    internal fun readLogcatFromStream(inputStream: InputStream, maxLength: Long): String {
        return inputStream.use {
            InputStreamReader(it).use { isr ->
                BufferedReader(isr).use { br ->
                    var line: String?
                    val stringBuilder = StringBuilder()

                    var isStart = true

                    // The let stores each line and stops the loop at end of stream.
                    while (br.readLine().let { str -> line = str; str != null }) {

                        // The newline goes only between lines, so the result has no trailing
                        // newline.
                        if (isStart) isStart = false
                        else stringBuilder.append("\n")

                        stringBuilder.append(line)

                        // Trimming follows every append. A single line longer than maxLength has
                        // no newline, so it is cleared entirely.
                        while (stringBuilder.length > maxLength) deleteFirstLine(stringBuilder)

                    }

                    // "-" marks empty output, the same marker used on error.
                    if (stringBuilder.isEmpty()) "-" else stringBuilder.toString()

                }
            }
        }
    }

    private fun deleteFirstLine(builder: StringBuilder) {
        with(builder) {
            val rIdx = indexOf("\n")
            // Deletes up to and including the first newline.
            if (rIdx != -1) delete(0, rIdx + 1)
            else setLength(0)
        }
    }

    internal fun getLogcatMainForCrash(): String = getLogcatMain(MAX_LINE, MAX_LENGTH_FOR_CRASH)

    internal fun getLogcatMainForLog(): String = getLogcatMain(MAX_LINE, MAX_LENGTH_FOR_LOG)

    internal fun getLogcatEventsForLog(): String =
        getLogcatEvents(MAX_LINE, MAX_LENGTH_FOR_LOG)

    internal fun getLogcatMain(n: Int, maxLength: Long): String {
        var processToClear: Process? = null
        return try {
            var process: Process
            "logcat -b main -d -v threadtime -t $n *:D".apply {
                process = Runtime.getRuntime().exec(this)
                // This is kept outside the try so the finally block can destroy the process even
                // when reading throws.
                processToClear = process
            }
            readLogcatFromStream(process.inputStream, maxLength)
        } catch (t: Exception) {
            innerLogger.w("getLogcatMain error", t)
            "-"
        } finally {
            processToClear?.destroy()
        }
    }

    internal fun getLogcatEvents(n: Int, maxLength: Long): String {
        var processToClear: Process? = null
        return try {
            var process: Process
            "logcat -b events -d -v threadtime -t $n *:D".apply {
                process = Runtime.getRuntime().exec(this)
                processToClear = process
            }
            readLogcatFromStream(process.inputStream, maxLength)
        } catch (t: Exception) {
            innerLogger.w("getLogcatEvents error", t)
            "-"
        } finally {
            processToClear?.destroy()
        }
    }
}
