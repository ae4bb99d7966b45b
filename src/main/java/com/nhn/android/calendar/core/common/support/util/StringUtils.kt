/*
 * Holds shared string constants and small stateless helpers for parsing, testing, joining,
 * truncating and coloring text. Several helpers accept null and return a fallback, such as a
 * default, zero, true or null, instead of throwing.
 */
package com.nhn.android.calendar.core.common.support.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {
    const val EMPTY = ""
    const val SPACE = " "
    const val COMMA = ","
    const val EQUALS = "="
    const val HYPHEN = "-"
    const val NEW_LINE = "\n"
    const val CARRIAGE_RETURN = "\r"
    const val THREE_DOTS = "..."
    const val ELLIPSIS = "\u2026"
    const val PIPE = "|"

    /**
     * A null string, or any text toInt rejects, such as "12a" or a number beyond the Int range,
     * yields defaultValue.
     */
    @JvmStatic
    fun convertInt(str: String?, defaultValue: Int): Int {
        return str?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                defaultValue
            }
        } ?: defaultValue
    }

    @JvmStatic
    fun convertLinefeedToSpace(text: String): String {
        return text
    }

    private fun nullToEmpty(text: String?): String = text ?: EMPTY

    /**
     * Only the first case-insensitive match gets a foreground color. The end offset is computed
     * from the filter's original length, and when nothing matches the text is returned unstyled.
     */
    @JvmStatic
    fun getHighlightText(text: String, filter: String, @ColorInt color: Int): SpannableStringBuilder {
        return SpannableStringBuilder(text).also { ssb ->
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(filter)) {
                val start =
                    text.lowercase(Locale.getDefault()).indexOf(filter.lowercase(Locale.getDefault()), 0)
                val end = start + filter.length
                if (start > -1) {
                    ssb.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Keeps, in order, only the characters Character.isDigit accepts, so "010-12 34" becomes
     * "0101234". A null input comes back as null.
     */
    @JvmStatic
    fun getOnlyNumberString(str: String?): String? {
        if (str == null) return str
        val length = str.length
        val sb = StringBuilder()
        for (i in 0 until length) {
            val ch = str[i]
            if (Character.isDigit(ch)) {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * An empty string counts as whitespace-only and returns true.
     */
    @JvmStatic
    fun isEmptyOrWhitespace(str: String): Boolean {
        val text = nullToEmpty(str)
        for (i in 0 until text.length) {
            if (!Character.isWhitespace(text[i])) return false
        }
        return true
    }

    @JvmStatic
    fun isNotEmpty(cs: CharSequence?): Boolean = !isEmpty(cs)

    @JvmStatic
    fun length(text: CharSequence?): Int = if (text == null) 0 else text.length

    /**
     * Appends the separator after every element and then cuts the last one off: [a, b] with ","
     * builds "a,b," and returns "a,b". An empty list returns EMPTY.
     */
    @JvmStatic
    fun <T> toStringWithSeperator(arrays: List<T>, seperator: String): String {
        if (CollectionUtils.isEmpty(arrays)) {
            return EMPTY
        }

        val result = StringBuilder()
        for (charSequence in arrays) {
            result.append(charSequence).append(seperator)
        }

        return result.substring(0, result.length - seperator.length)
    }

    /**
     * The ellipsis is added on top of maxLength characters, so a 10-character content with
     * maxLength 4 returns 5 characters.
     */
    fun truncateWithEllipsis(content: String, maxLength: Int): String {
        if (content.length > maxLength) {
            return content.substring(0, maxLength) + ELLIPSIS
        }
        return content
    }

    /** YYYY-MM-DD 형식 */
    fun isDateString(inputString: String?): Boolean {
        if (inputString.isNullOrEmpty()) return false
        // Only the digit layout is checked, not whether the month or day exists, so 99 in the
        // month position still matches.
        val pattern = Pattern.compile("^([0-9][0-9][0-9][0-9]-[0-9][0-9]-[0-9][0-9])$")
        val matcher = pattern.matcher(inputString)
        return matcher.matches()
    }

    /**
     * A null array gives null. The separator goes only between elements, so a one-element array
     * yields just that element.
     */
    fun join(array: Array<Any>?, separator: String?): String? {
        if (array == null) return null
        val arrayLength = array.size
        val result = StringBuilder()

        for (i in 0 until arrayLength) {
            if (i > 0) {
                result.append(separator)
            }
            result.append(array[i])
        }
        return result.toString()
    }
}
