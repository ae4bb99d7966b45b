/*
 * Wraps a string in a SpannableStringBuilder with a bold StyleSpan over one matched substring, or
 * returns the plain String when the content is empty or nothing matches.
 */
package com.nhn.android.calendar.core.common.support.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import org.apache.commons.lang3.StringUtils
import kotlin.jvm.JvmStatic

object CharSequenceUtils {

    // Makes the first case-sensitive occurrence of boldText bold.
    @JvmStatic
    fun setBold(content: String, boldText: String): CharSequence {
        if (content.isEmpty()) {
            return content
        }

        val startIndex = StringUtils.indexOf(content, boldText)
        if (startIndex == -1) {
            return content
        }

        return SpannableStringBuilder().apply {
            append(content)
            // The span runs from startIndex to startIndex plus the length of boldText: "Meet at
            // noon" with "noon" bolds indices 8 to 12.
            setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
