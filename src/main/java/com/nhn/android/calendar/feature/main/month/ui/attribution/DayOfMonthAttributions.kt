/*
 * Gathers the sizes, theme colors and typefaces used to draw the day-of-month area of a month view
 * into one immutable value. The companion create reads dimensions from resources and colors
 * through ThemeResourceUtils for a given view context, then builds the data class in one step.
 * Callers keep the result and read its fields instead of querying resources again.
 */
package com.nhn.android.calendar.feature.main.month.ui.attribution

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.ColorInt

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils

data class DayOfMonthAttributions(
    val textBigSize: Float,
    @ColorInt val saturdayBackgroundColor: Int,
    @ColorInt val holidayColor: Int,
    val todayCircleRadius: Float,
    val todayCircleBigRadius: Float,
    val areaHeight: Float,
    val areaBigHeight: Float,
    @ColorInt val todayBackgroundColor: Int,
    @ColorInt val selectedDateBackgroundColor: Int,
    @ColorInt val todayTextColor: Int,
    @ColorInt val dateTextColor: Int,
    val textSmallSize: Float,
    val typeface: Typeface,
    val typefaceBold: Typeface,
) {

    companion object {
        /**
         * Resolves every resource against viewContext, so the colors follow that context's theme;
         * Resources.getDimension returns pixel values already scaled for the display density.
         */
        fun create(viewContext: Context): DayOfMonthAttributions {
            val textBigSize =
                viewContext.resources.getDimension(R.dimen.day_of_month_text_big_size)
            val saturdayBackgroundColor = ThemeResourceUtils.getColor(
                viewContext,
                R.color.theme_saturday
            )
            val holidayColor = ThemeResourceUtils.getColor(
                viewContext,
                R.color.theme_legal_holiday
            )
            val todayCircleBigRadius =
                viewContext.resources.getDimension(R.dimen.month_today_circle_big_radius)
            val areaBigHeight =
                viewContext.resources.getDimension(R.dimen.month_day_of_month_area_big_height)
            val todayCircleRadius =
                viewContext.resources.getDimension(R.dimen.month_today_circle_radius)
            val areaHeight =
                viewContext.resources.getDimension(R.dimen.month_day_of_month_area_height)
            val todayBackgroundColor = ThemeResourceUtils.getColor(viewContext, R.color.theme_date)
            // Regular text uses the platform default typeface, while bold text takes
            // TypefaceUtils.sansSerifBold.
            val typeface = Typeface.DEFAULT
            val typefaceBold = TypefaceUtils.sansSerifBold

            // selectedDateBackgroundColor, todayTextColor and dateTextColor are set to 0 and
            // textSmallSize to 0f, so create supplies no resource value for these four; a caller
            // that needs them can copy the result with its own values.
            return DayOfMonthAttributions(
                textBigSize = textBigSize,
                saturdayBackgroundColor = saturdayBackgroundColor,
                holidayColor = holidayColor,
                todayCircleRadius = todayCircleRadius,
                todayCircleBigRadius = todayCircleBigRadius,
                areaHeight = areaHeight,
                areaBigHeight = areaBigHeight,
                todayBackgroundColor = todayBackgroundColor,
                selectedDateBackgroundColor = 0,
                todayTextColor = 0,
                dateTextColor = 0,
                textSmallSize = 0f,
                typeface = typeface,
                typefaceBold = typefaceBold
            )
        }
    }
}
