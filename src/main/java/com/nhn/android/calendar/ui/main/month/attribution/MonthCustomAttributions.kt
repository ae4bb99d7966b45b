/*
 * An immutable set of per-view sizes, colors and a schedule theme supplied by a month view; being
 * a data class, it gets value equality and copy.
 */
package com.nhn.android.calendar.ui.main.month.attribution

import com.nhn.android.calendar.support.theme.ScheduleUiTheme

data class MonthCustomAttributions(
    val scheduleTextSize: Float,

    val scheduleTopMargin: Float,

    val scheduleGapMargin: Float,

    val dayOfMonthTextSize: Float,

    val dayOfMonthTodayCircleRadius: Float,

    val dayOfMonthTodayCircleTopMargin: Float,

    val dateTextColor: Int,

    val todayTextColor: Int,

    val selectedDateBackgroundColor: Int,

    val scheduleUiTheme: ScheduleUiTheme
)
