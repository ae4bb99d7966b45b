/*
 * Holds text colors resolved once from a context at construction. These are shared holiday, legal
 * holiday and sub-info colors, plus a schedule name color and an all-day color array that differ
 * by variant. The companion factories choose the default, dark or light resource pair. All values
 * are fixed after creation, so a theme change needs a new instance.
 */
package com.nhn.android.calendar.support.theme

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import kotlin.jvm.JvmStatic

class ScheduleUiTextColor(context: Context, @ColorRes textColorResId: Int, @ArrayRes dayViewAllDayColorResId: Int) {

    @ColorInt
    val holidayColor: Int = ThemeResourceUtils.getColor(context, R.color.theme_holiday)

    @ColorInt
    val legalHolidayColor: Int = ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)

    @ColorInt
    val subInfoColor: Int = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_50)

    @ColorInt
    val textColor: Int = ThemeResourceUtils.getColor(context, textColorResId)

    /**
     * Loaded from an integer array resource; the default variant uses the same array that
     * UiColorSupport indexes by category position.
     */
    val dayViewAllDayColors: IntArray = ThemeResourceUtils.getIntArray(context, dayViewAllDayColorResId)

    companion object {

        @JvmStatic
        fun create(context: Context): ScheduleUiTextColor {
            return ScheduleUiTextColor(context, R.color.theme_schedule_name, R.array.day_view_all_day_text_color)
        }

        @JvmStatic
        fun createDark(context: Context): ScheduleUiTextColor {
            return ScheduleUiTextColor(context, R.color.theme_dark_schedule_name, R.array.theme_dark_day_view_all_day_text_color)
        }

        @JvmStatic
        fun createLight(context: Context): ScheduleUiTextColor {
            return ScheduleUiTextColor(context, R.color.theme_light_schedule_name, R.array.theme_light_day_view_all_day_text_color)
        }
    }

}
