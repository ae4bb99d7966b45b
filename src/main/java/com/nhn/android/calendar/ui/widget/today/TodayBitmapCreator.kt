/*
 * Picks the text colors for the today widget's labels from the widget's color scheme and the date.
 * If the scheme is a palette color, the palette's date color is used everywhere. Otherwise Sundays
 * and holidays get holiday theme colors, and Saturdays get Saturday colors only when blue Saturday
 * is on. Other days fall back to the scheme's date color for the day number and to a sub-info
 * theme color for the weekday.
 */
package com.nhn.android.calendar.ui.widget.today

import android.content.Context

import androidx.annotation.ColorInt

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.feature.widget.logic.WidgetBitmapCreator
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor

import java.time.LocalDate

internal object TodayBitmapCreator : WidgetBitmapCreator() {

    /**
     * The Sunday-or-holiday branch is tested first, so a holiday on a Saturday shows the holiday
     * color even when blueSaturday is true.
     */
    @ColorInt
    fun getDayColor(
        context: Context,
        widget: Widget,
        date: LocalDate,
        blueSaturday: Boolean
    ): Int {
        val widgetColor = widget.toWidgetColor(context)
        // Palette schemes skip the calendar rules entirely, so weekends and holidays look the same
        // as weekdays.
        if (widgetColor.isPaletteColor) {
            return widgetColor.date
        }
        return when {
            date.isSunday() || AnnualEventApp.isHoliday(date) -> {
                ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday)
            }
            date.isSaturday() && blueSaturday -> {
                ThemeResourceUtils.getColor(context, R.color.theme_saturday)
            }
            else -> {
                // A weekday that is not a holiday, or a Saturday with blueSaturday false, uses the
                // same color as the year-month label.
                getTextColor(context, widget)
            }
        }
    }

    @ColorInt
    fun getTextColor(
        context: Context,
        widget: Widget,
    ): Int {
        return widget.toWidgetColor(context).date
    }

    /**
     * Works like getDayColor but uses the 80 percent alpha variants, so the weekday label looks
     * dimmer than the day number.
     */
    @ColorInt
    fun getDayOfWeekColor(
        context: Context,
        widget: Widget,
        date: LocalDate,
        blueSaturday: Boolean,
    ): Int {
        val widgetColor = widget.toWidgetColor(context)
        if (widgetColor.isPaletteColor) {
            return widgetColor.date
        }
        return when {
            date.isSunday() || AnnualEventApp.isHoliday(date) -> ThemeResourceUtils.getColor(
                context,
                R.color.theme_legal_holiday_alpha_80
            )
            date.isSaturday() && blueSaturday -> ThemeResourceUtils.getColor(
                context,
                R.color.theme_saturday_alpha_80
            )
            else -> ThemeResourceUtils.getColor(context, R.color.theme_sub_info)
        }
    }
}
