/*
 * Static helpers that read strings, dimensions, colors, arrays, typed values and asset text from
 * the application context supplied by ContextLocator, so callers need no Context of their own.
 * Each call fetches the context again. Members without @JvmStatic must be reached from Java
 * through INSTANCE.
 */
package com.nhn.android.calendar.legacy.ui.util

import android.text.Html
import android.text.Spanned
import android.util.TypedValue

import androidx.annotation.AnyRes
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.nhn.android.calendar.core.mobile.common.ContextLocator

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ResourceUtils {

    @JvmStatic
    fun getString(id: Int): String {
        return ContextLocator.getApplicationContext().resources.getString(id)
    }

    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String {
        // The varargs are spread into Resources.getString, which formats them into the string's
        // placeholders.
        return ContextLocator.getApplicationContext().resources.getString(id, *formatArgs)
    }

    @JvmStatic
    fun assetsFileAsString(filename: String?): String {
        // A null filename skips reading and returns an empty string.
        if (filename != null) {
            try {
                val stream = ContextLocator.getApplicationContext().resources.assets.open(filename)
                // use closes the reader on every exit path, including the early return below.
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                        // Every line gets CRLF, including the last one. For example, a file
                        // holding "a" and "b" on two lines yields "a\r\nb\r\n".
                        builder.append("\r\n")
                    }
                    return builder.toString()
                }
            } catch (e: IOException) {
                // A missing or unreadable asset yields an empty string.
            }
        }
        return ""
    }

    @JvmStatic
    fun fromHtml(@StringRes resId: Int): Spanned {
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
        return Html.fromHtml(getString(resId), Html.FROM_HTML_MODE_COMPACT)
    }

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float {
        // Returns the unrounded scaled value; getDimensionPixelSize rounds it to at least one
        // pixel when it is non-zero, and getDimensionPixelOffset truncates it.
        return ContextLocator.getApplicationContext().resources.getDimension(id)
    }

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return ContextLocator.getApplicationContext().resources.getDimensionPixelSize(id)
    }

    @JvmStatic
    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return ContextLocator.getApplicationContext().resources.getStringArray(id)
    }

    @JvmStatic
    fun isExitsRes(id: Int): Boolean {
        // Treats any non-zero id as present; no resource lookup is made.
        return id != 0
    }

    fun getColor(colorRes: Int): Int {
        // ContextCompat resolves the color across API levels.
        return ContextCompat.getColor(ContextLocator.getApplicationContext(), colorRes)
    }

    fun getDimensionPixelOffset(@DimenRes id: Int): Int {
        return ContextLocator.getApplicationContext().resources.getDimensionPixelOffset(id)
    }

    fun getIntArray2(@ArrayRes id: Int): IntArray {
        return ContextLocator.getApplicationContext().resources.getIntArray(id)
    }

    fun getTypedValue(@AnyRes id: Int): TypedValue {
        return TypedValue().apply {
            // Passing true follows resource references to their final value.
            ContextLocator.getApplicationContext().resources.getValue(id, this, true)
        }
    }
}
