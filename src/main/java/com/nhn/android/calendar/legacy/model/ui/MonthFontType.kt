/*
 * Defines three month-view size presets, each tied to a string key and to resource ids for its
 * title, schedule text size, gap margin, day-of-month text size and schedule block height.
 * findByKey maps a stored key back to a preset. The getters resolve the resource ids against a
 * Context, and the dimension getters return pixel values from getDimension.
 */
package com.nhn.android.calendar.legacy.model.ui

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.nhn.android.calendar.legacy.model.R

enum class MonthFontType(
    val key: String,
    @StringRes private val title: Int,
    @DimenRes val scheduleTextSize: Int,
    @DimenRes val scheduleGapMargin: Int,
    @DimenRes val dayOfMonthTextSize: Int,
    @DimenRes val scheduleBlockHeight: Int,
) {
    /**
     * All three presets share the same gap margin and day-of-month text size; they differ only in
     * title, schedule text size and block height.
     */
    SMALL(
        key = "small",
        title = R.string.month_font_small_size,
        scheduleTextSize = R.dimen.schedule_text_small_size,
        scheduleGapMargin = R.dimen.month_schedule_gap_margin,
        dayOfMonthTextSize = R.dimen.day_of_month_text_small_size,
        scheduleBlockHeight = R.dimen.month_schedule_block_small_height
    ),
    MEDIUM(
        key = "medium",
        title = R.string.month_font_medium_size,
        scheduleTextSize = R.dimen.schedule_text_medium_size,
        scheduleGapMargin = R.dimen.month_schedule_gap_margin,
        dayOfMonthTextSize = R.dimen.day_of_month_text_small_size,
        scheduleBlockHeight = R.dimen.month_schedule_block_medium_height
    ),
    LARGE(
        key = "large",
        title = R.string.month_font_large_size,
        scheduleTextSize = R.dimen.schedule_text_large_size,
        scheduleGapMargin = R.dimen.month_schedule_gap_margin,
        dayOfMonthTextSize = R.dimen.day_of_month_text_small_size,
        scheduleBlockHeight = R.dimen.month_schedule_block_big_height
    );

    companion object {
        @JvmStatic
        fun findByKey(key: String): MonthFontType {
            // Any key that matches no preset, for example "tiny", yields LARGE rather than null or
            // an exception.
            return values().find { it.key == key } ?: LARGE
        }
    }

    fun getTitle(context: Context): String {
        return context.getString(title)
    }

    fun getDayOfMonthTextSize(context: Context): Float {
        // getDimension returns the dimension as a Float already scaled to pixels for the current
        // display metrics.
        return context.resources.getDimension(dayOfMonthTextSize)
    }

    fun getScheduleBlockHeight(context: Context): Float {
        return context.resources.getDimension(scheduleBlockHeight)
    }

    fun getScheduleGapMargin(context: Context): Float {
        return context.resources.getDimension(scheduleGapMargin)
    }

    fun getScheduleTextSize(context: Context): Float {
        return context.resources.getDimension(scheduleTextSize)
    }
}
