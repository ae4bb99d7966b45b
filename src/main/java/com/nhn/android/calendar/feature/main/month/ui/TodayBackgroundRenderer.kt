/*
 * Fills today's column in a week row with a background color, spanning the row's height minus the
 * top margin at both ends. drawToday counts the days from the week's first day to today and draws
 * only when the offset is 0 to 6. The Paint and RectF are reused on every call.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport

import java.time.LocalDate
import java.time.temporal.ChronoUnit

class TodayBackgroundRenderer {

    private val paint = Paint().apply {
        isAntiAlias = true
        isFakeBoldText = false
        style = Paint.Style.FILL_AND_STROKE
    }
    private val rect = RectF()

    /**
     * Draws the current-day background if [firstDayOfWeek]'s week contains today.
     * Below a progress of 0.6 the background is drawn fully transparent.
     */
    fun drawToday(
        canvas: Canvas,
        firstDayOfWeek: LocalDate,
        todayBackgroundColor: Int,
        width: Float,
        height: Float,
        topMargin: Float,
        progress: Float,
    ) {
        // For example, a week starting Monday with today on Wednesday gives 2; a negative value or
        // a value of 7 or more draws nothing.
        val todayIndex = ChronoUnit.DAYS.between(firstDayOfWeek, LocalDateSupport.today()).toInt()
        if (todayIndex in 0..6) {
            val alphaRatio = if (progress < 0.6f) 0F else 1F
            val colWidth = width / 7
            paint.color = todayBackgroundColor
            // The color is reassigned first, so the alpha is scaled from the color's own alpha and
            // a zero alpha from an earlier call does not carry over. Below 0.6 progress the
            // rectangle is still drawn, just fully transparent.
            paint.alpha = (paint.alpha * alphaRatio).toInt()
            // With a width of 700 and index 2, the rectangle runs from 200 to 300.
            rect.set(
                todayIndex * colWidth,
                topMargin,
                colWidth + todayIndex * colWidth,
                height - topMargin,
            )
            canvas.drawRect(rect, paint)
        }
    }
}
