/*
 * Measures how many lines a piece of text would wrap into at a given pixel width by building a
 * StaticLayout over the whole text with normal alignment, the given line spacing and no extra font
 * padding, then reading its line count.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

class LineCountCalculator {

    fun calculateLineCount(
        text: CharSequence,
        textPaint: TextPaint,
        spacingAdd: Float,
        spacingMultiplier: Float,
        width: Int,
    ): Int {
        val staticLayout = StaticLayout.Builder.obtain(
            /* source = */ text,
            /* start = */ 0,
            /* end = */ text.length,
            /* paint = */ textPaint,
            /* width = */ width,
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(spacingAdd, spacingMultiplier)
            .setIncludePad(false)
            .build()

        return staticLayout.lineCount
    }
}
