/*
 * Holds the month view's schedule sizes, day-number text size, colors and schedule theme as one
 * value, and rescales it for a chosen font type. withFontType asks MonthFontType for four sizes
 * against a context. It returns a copy with only those replaced, leaving the colors, theme and
 * styler unchanged.
 */
package com.nhn.android.calendar.feature.main.month.ui.attribution

import android.content.Context

import com.nhn.android.calendar.legacy.model.ui.MonthFontType
import com.nhn.android.calendar.legacy.ui.theme.DefaultScheduleBlockStyler
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyler
import com.nhn.android.calendar.legacy.ui.theme.ScheduleUiTheme

/**
 * When no styler is passed, a DefaultScheduleBlockStyler is built from scheduleUiTheme at
 * construction.
 */
data class MonthCustomAttributions(
    val scheduleTextSize: Float,
    val scheduleGapMargin: Float,
    val scheduleBlockHeight: Float,
    val dayOfMonthTextSize: Float,
    val dateTextColor: Int,
    val todayTextColor: Int,
    val todayBackgroundColor: Int,
    val selectedDateBackgroundColor: Int,
    val scheduleUiTheme: ScheduleUiTheme,
    val scheduleBlockStyler: ScheduleBlockStyler = DefaultScheduleBlockStyler(scheduleUiTheme),
) {

    companion object {
        fun withFontType(
            monthCustomAttributions: MonthCustomAttributions,
            monthFontType: MonthFontType,
            context: Context,
        ): MonthCustomAttributions {
            val scheduleTextSize = monthFontType.getScheduleTextSize(context)
            val scheduleGapMargin = monthFontType.getScheduleGapMargin(context)
            val scheduleBlockHeight = monthFontType.getScheduleBlockHeight(context)
            val dayOfMonthTextSize = monthFontType.getDayOfMonthTextSize(context)

            // copy keeps the existing scheduleBlockStyler rather than re-running its default, so
            // the styler stays tied to the original theme.
            return monthCustomAttributions.copy(
                scheduleBlockHeight = scheduleBlockHeight,
                scheduleTextSize = scheduleTextSize,
                dayOfMonthTextSize = dayOfMonthTextSize,
                scheduleGapMargin = scheduleGapMargin
            )
        }
    }
}
