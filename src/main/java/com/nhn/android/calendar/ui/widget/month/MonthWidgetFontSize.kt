/*
 * Defines the month widget's two font-size presets and maps a stored integer code back to one of
 * them. Each preset holds a date text size as a plain float along with dimension resource ids. The
 * Px properties resolve those ids to pixels through the app's resources on every read, so no value
 * is cached and each read reflects the current resources.
 */
package com.nhn.android.calendar.ui.widget.month

import androidx.annotation.DimenRes
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R

/**
 * code is the value fromCode matches against; dateTextSize is a raw number, not a resource id, so
 * it has no Px counterpart.
 */
enum class MonthWidgetFontSize(
        val code: Int,
        val dateTextSize: Float,
        @DimenRes val scheduleTextSize: Int,
        @DimenRes val scheduleTopMargin: Int,
        @DimenRes val scheduleGapMargin: Int,
        @DimenRes val dayOfMonthTextSize: Int,
        @DimenRes val dayOfMonthTodayCircleRadius: Int,
        @DimenRes val dayOfMonthTodayCircleTopMargin : Int
) {
    NORMAL(
            code = 0,
            dateTextSize = 19f,
            scheduleTextSize = R.dimen.widget_schedule_text_medium_size,
            scheduleTopMargin = R.dimen.widget_month_schedule_top_margin,
            scheduleGapMargin = R.dimen.widget_month_schedule_gap_normal_margin,
            dayOfMonthTextSize = R.dimen.widget_day_of_month_small_text_size,
            dayOfMonthTodayCircleRadius = R.dimen.widget_month_today_circle_small_radius,
            dayOfMonthTodayCircleTopMargin = R.dimen.widget_month_today_circle_top_margin
    ),
    /**
     * Shares scheduleTopMargin with NORMAL; its date size is 21 instead of 19, and its other
     * resources differ.
     */
    LARGE(
            code = 1,
            dateTextSize = 21f,
            scheduleTextSize = R.dimen.widget_schedule_text_large_size,
            scheduleTopMargin = R.dimen.widget_month_schedule_top_margin,
            scheduleGapMargin = R.dimen.widget_month_schedule_gap_large_margin,
            dayOfMonthTextSize = R.dimen.widget_day_of_month_text_size,
            dayOfMonthTodayCircleRadius = R.dimen.month_today_circle_radius,
            dayOfMonthTodayCircleTopMargin = R.dimen.widget_month_today_circle_big_top_margin
    );

    companion object {
        fun fromCode(code: Int): MonthWidgetFontSize {
            // Unknown codes, such as 2 or -1, fall back to NORMAL instead of failing.
            return values().find { it.code == code } ?: NORMAL
        }
    }

    /**
     * getDimension returns the dimension as a Float in pixels for the current display metrics.
     */
    val scheduleTextSizePx: Float
        get() = AppComponents.getResources().getDimension(scheduleTextSize)

    val scheduleTopMarginPx: Float
        get() = AppComponents.getResources().getDimension(scheduleTopMargin)

    val scheduleGapMarginPx: Float
        get() = AppComponents.getResources().getDimension(scheduleGapMargin)

    val dayOfMonthTextSizePx: Float
        get() = AppComponents.getResources().getDimension(dayOfMonthTextSize)

    val dayOfMonthTodayCircleRadiusPx: Float
        get() = AppComponents.getResources().getDimension(dayOfMonthTodayCircleRadius)

    val dayOfMonthTodayCircleTopMarginPx: Float
        get() = AppComponents.getResources().getDimension(dayOfMonthTodayCircleTopMargin)

}
