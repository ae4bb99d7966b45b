/*
 * Resolves, all at construction, the text colors used to draw schedule names. Holiday and
 * faded-name colors come from fixed theme resources, while the schedule-name color and all-day
 * color array come from resources the caller passes in. The month title color comes from
 * TimedBlockColors for the given darkness. The three factories differ only in which resources and
 * dark flag they pass.
 */
package com.nhn.android.calendar.legacy.ui.theme

import android.content.Context

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.theme.TimedBlockColors
import com.nhn.android.calendar.legacy.ui.R

class ScheduleUiTextColor constructor(
    context: Context,
    @ColorRes scheduleNameRes: Int,
    @ArrayRes arrayRes: Int,
    isDark: Boolean,
) {
    /**
     * Every property is read eagerly from the context, so a theme change needs a new instance to
     * take effect.
     */
    val freeTime: Int = ThemeResourceUtils.getColor(context, R.color.theme_holiday)

    val legalHoliday: Int = ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)

    val alpha50: Int = ThemeResourceUtils.getColor(context, R.color.theme_schedule_name_alpha_50)

    val scheduleName: Int = ThemeResourceUtils.getColor(context, scheduleNameRes)

    /**
     * One color per entry of the array resource, read as an int array.
     */
    val allDayScheduleName: IntArray = ThemeResourceUtils.getIntArray(context, arrayRes)
    val monthTitle: Int = TimedBlockColors.monthTitle(context, isDark)

    companion object {
        // @JvmStatic lets Java call ScheduleUiTextColor.create(context) without going through
        // Companion.
        @JvmStatic
        fun create(context: Context): ScheduleUiTextColor {
            // Uses the general name resources, but passes the context's own darkness so that
            // monthTitle follows it.
            return ScheduleUiTextColor(
                context,
                R.color.theme_schedule_name,
                R.array.day_view_all_day_text_color,
                TimedBlockColors.isDark(context),
            )
        }

        @JvmStatic
        fun dark(context: Context): ScheduleUiTextColor {
            // dark and light force one palette and a fixed dark flag, whatever the context's theme
            // is.
            return ScheduleUiTextColor(
                context,
                R.color.theme_dark_schedule_name,
                R.array.theme_dark_day_view_all_day_text_color,
                true,
            )
        }

        @JvmStatic
        fun light(context: Context): ScheduleUiTextColor {
            return ScheduleUiTextColor(
                context,
                R.color.theme_light_schedule_name,
                R.array.theme_light_day_view_all_day_text_color,
                false,
            )
        }
    }
}
