/*
 * Describes three font presets for the month grid, each tied to a preference key and to string and
 * dimension resource ids. The getters resolve those ids through AppComponents resources on every
 * read, so nothing is cached and values follow the current configuration. findByKey turns a stored
 * key back into a preset.
 */
package com.nhn.android.calendar.ui.main.month

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R

/**
 * SMALL and MEDIUM differ only in title and schedule text size, and LARGE also uses the normal
 * schedule gap. Top margin, day-of-month text size and today-circle dimens are the same in all
 * three.
 */
enum class MonthFontType(
        val key: String,
        @StringRes private val titleRes: Int,
        @DimenRes private val scheduleTextSizeRes: Int,
        @DimenRes private val scheduleTopMarginRes: Int,
        @DimenRes private val scheduleGapMarginRes: Int,
        @DimenRes private val dayOfMonthTextSizeRes: Int,
        @DimenRes private val dayOfMonthTodayCircleRadiusRes: Int,
        @DimenRes private val dayOfMonthTodayCircleTopMarginRes: Int
) {
    SMALL(
            key = "small",
            titleRes = R.string.month_font_small_size,
            scheduleTextSizeRes = R.dimen.schedule_text_small_size,
            scheduleTopMarginRes = R.dimen.month_schedule_top_margin,
            scheduleGapMarginRes = R.dimen.month_schedule_gap_small_margin,
            dayOfMonthTextSizeRes = R.dimen.day_of_month_text_small_size,
            dayOfMonthTodayCircleRadiusRes = R.dimen.month_today_circle_radius,
            dayOfMonthTodayCircleTopMarginRes = R.dimen.month_today_circle_top_margin
    ),
    MEDIUM(
            key = "medium",
            titleRes = R.string.month_font_medium_size,
            scheduleTextSizeRes = R.dimen.schedule_text_medium_size,
            scheduleTopMarginRes = R.dimen.month_schedule_top_margin,
            scheduleGapMarginRes = R.dimen.month_schedule_gap_small_margin,
            dayOfMonthTextSizeRes = R.dimen.day_of_month_text_small_size,
            dayOfMonthTodayCircleRadiusRes = R.dimen.month_today_circle_radius,
            dayOfMonthTodayCircleTopMarginRes = R.dimen.month_today_circle_top_margin
    ),
    LARGE(
            key = "large",
            titleRes = R.string.month_font_large_size,
            scheduleTextSizeRes = R.dimen.schedule_text_large_size,
            scheduleTopMarginRes = R.dimen.month_schedule_top_margin,
            scheduleGapMarginRes = R.dimen.month_schedule_gap_normal_margin,
            dayOfMonthTextSizeRes = R.dimen.day_of_month_text_small_size,
            dayOfMonthTodayCircleRadiusRes = R.dimen.month_today_circle_radius,
            dayOfMonthTodayCircleTopMarginRes = R.dimen.month_today_circle_top_margin
    );

    /**
     * Looked up on each read, so a locale change shows without rebuilding the enum.
     */
    val title: String get() = AppComponents.getResources().getString(titleRes)

    /**
     * getDimension returns a pixel value already scaled for the display density.
     */
    val scheduleTextSize: Float get() = AppComponents.getResources().getDimension(scheduleTextSizeRes)

    val scheduleTopMargin: Float get() = AppComponents.getResources().getDimension(scheduleTopMarginRes)

    val scheduleGapMargin: Float get() = AppComponents.getResources().getDimension(scheduleGapMarginRes)

    val dayOfMonthTextSize: Float get() = AppComponents.getResources().getDimension(dayOfMonthTextSizeRes)

    val dayOfMonthTodayCircleRadius: Float get() = AppComponents.getResources().getDimension(dayOfMonthTodayCircleRadiusRes)

    val dayOfMonthTodayCircleTopMargin: Float get() = AppComponents.getResources().getDimension(dayOfMonthTodayCircleTopMarginRes)

    companion object {

        @JvmStatic
        fun findByKey(key: String): MonthFontType {
            // Linear scan over the three values; keys must match exactly, so "Small" does not
            // match "small".
            values().forEach {
                if (it.key == key) {
                    return it
                }
            }
            // Any unmatched key falls back to LARGE instead of throwing, so the result is never
            // null.
            return LARGE
        }
    }
}
