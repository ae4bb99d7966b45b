/*
 * Holds month widget sizing for two font levels keyed by integer code, with fromCode returning
 * NORMAL for any code that matches no entry. Only the date size is a literal value; the other
 * fields point to dimension resources.
 */
package com.nhn.android.calendar.core.mobile.model.widget

import androidx.annotation.DimenRes

import com.nhn.android.calendar.core.mobile.model.R

/**
 * Every field except code and dateTextSize holds an Android dimension resource ID, which callers
 * must resolve through Resources before using it as a size.
 */
enum class MonthWidgetFontSize(
    val code: Int,
    val dateTextSize: Float,
    @DimenRes val scheduleTextSize: Int,
    @DimenRes val scheduleGapMargin: Int,
    @DimenRes val scheduleBlockHeight: Int,
    @DimenRes val dayOfMonthTextSize: Int,
    @DimenRes val dayOfMonthTodayCircleRadius: Int,
) {
    NORMAL(
        code = 0,
        dateTextSize = 19f,
        scheduleTextSize = R.dimen.widget_schedule_text_medium_size,
        scheduleGapMargin = R.dimen.month_schedule_gap_margin,
        scheduleBlockHeight = R.dimen.widget_month_schedule_block_medium_height,
        dayOfMonthTextSize = R.dimen.widget_day_of_month_small_text_size,
        dayOfMonthTodayCircleRadius = R.dimen.widget_month_today_circle_small_radius,
    ),
    /**
     * scheduleGapMargin reuses the NORMAL resource, while the other resource fields switch to
     * larger variants and dateTextSize rises from 19 to 21.
     */
    LARGE(
        code = 1,
        dateTextSize = 21f,
        scheduleTextSize = R.dimen.widget_schedule_text_large_size,
        scheduleGapMargin = R.dimen.month_schedule_gap_margin,
        scheduleBlockHeight = R.dimen.widget_month_schedule_block_large_height,
        dayOfMonthTextSize = R.dimen.widget_day_of_month_text_size,
        dayOfMonthTodayCircleRadius = R.dimen.month_today_circle_radius,
    );

    companion object {
        fun fromCode(code: Int): MonthWidgetFontSize {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}
