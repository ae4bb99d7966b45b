/*
 * Paints the configured color over those day cells of a week row that fall outside the current
 * month. Each of the seven cells is width / 7 wide and runs from verticalInset down to height
 * minus verticalInset. With the SRC_ATOP transfer mode, the fill shows only where the canvas
 * already has content. alpha can be changed between draws and is stored on the shared paint.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.annotation.IntRange
import androidx.compose.runtime.internal.StabilityInferred
import java.time.LocalDate
import java.time.YearMonth

/**
 * 주(Week) 영역 중 이번 달과 다른 날짜(지난 달/다음 달 셀)를 지정한 색으로 가려주는 역할.
 */
@StabilityInferred(parameters = 0)
internal class WhiteCoverRenderer(
    color: Int,
) {
    private val paint: Paint =
        Paint().apply {
            isAntiAlias = true
            isFakeBoldText = false
            style = Paint.Style.FILL_AND_STROKE
            this.color = color
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }

    /**
     * A single rect is reset for each covered cell on every draw.
     */
    private val rect: RectF = RectF()

    @get:IntRange(from = 0L, to = 255L)
    var alpha: Int
        get() = paint.alpha
        set(@IntRange(from = 0L, to = 255L) value) {
            paint.alpha = value
        }

    fun draw(
        canvas: Canvas,
        firstDayOfWeek: LocalDate,
        currentMonth: YearMonth,
        shouldDraw: Boolean,
        width: Float,
        height: Float,
        verticalInset: Float,
    ) {
        if (!shouldDraw) {
            return
        }
        // If firstDayOfWeek is the 30th of a 31-day month and currentMonth is the following month,
        // indices 0 and 1 are covered and indices 2 to 6 are not.
        val itemWidth = width / 7
        val bottom = height - verticalInset
        for (index in 0 until 7) {
            if (YearMonth.from(firstDayOfWeek.plusDays(index.toLong())) != currentMonth) {
                val left = index * itemWidth
                rect.set(left, verticalInset, left + itemWidth, bottom)
                canvas.drawRect(rect, paint)
            }
        }
    }
}
