/*
 * Lays out a plain string with the given style and returns its full measured pixel size, height
 * included.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize

/**
 * [TextMeasurer]로 텍스트를 측정해 그 크기를 돌려줍니다.
 */

object TextMeasurerUtils {

    fun measureWidth(
        textMeasurer: TextMeasurer,
        text: String,
        textStyle: TextStyle,
    ): IntSize {
        // The string is wrapped as an AnnotatedString with no spans.
        return textMeasurer.measure(
            text = AnnotatedString(text),
            style = textStyle,
        ).size
    }
}
