/*
 * Small numeric and text-measurement helpers shared by the schedule drawers.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.unit.Density
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils

internal object ScheduleDrawUtils {

    /**
     * Linear position of value between the bounds, where lower gives 0 and upper gives 1; for
     * example 0.8, 0.6, 0.7 gives 0.5. Equal bounds divide by zero.
     */
    fun fraction(
        upper: Float,
        lower: Float,
        value: Float,
    ): Float =
        (value - lower) / (upper - lower)

    /**
     * Builds a temporary sans-serif TextPaint at the given size and density and returns its font
     * metrics.
     */
    fun measureFontMetrics(
        fontSize: Float,
        targetDensity: Density,
    ): Paint.FontMetrics = TextPaint().apply {
        isDither = true
        isAntiAlias = true
        isFakeBoldText = false
        this.style = Paint.Style.FILL
        typeface = TypefaceUtils.sansSerif
        textSize = fontSize
        density = targetDensity.density
    }.fontMetrics

    /**
     * Both ends are inclusive. If lower is greater than upper, the range is empty and this returns
     * false.
     */
    fun isBetween(upper: Float, lower: Float, value: Float): Boolean =
        value in lower..upper
}
