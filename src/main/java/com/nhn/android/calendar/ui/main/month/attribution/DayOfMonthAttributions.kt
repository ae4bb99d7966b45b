/*
 * Holds the text sizes, colors and typefaces used to draw a day-of-month cell. Fixed values are
 * read from app resources when an instance is built. The open properties default to zero or stock
 * typefaces, and a subclass overrides them with per-view values.
 */
package com.nhn.android.calendar.ui.main.month.attribution

import android.graphics.Typeface
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.Typefaces

open class DayOfMonthAttributions {
    private val dayOfMonthBigTextSize: Float = ResourceUtils.getDimension(R.dimen.day_of_month_text_big_size)
    val naverGreenColor: Int = ResourceUtils.getColor(R.color.theme_naver_green)

    open val selectedDateBackgroundColor: Int = 0
    open val dayOfMonthTextSize: Float = 0f
    open val todayTextColor: Int = 0
    open val dateTextColor: Int = 0

    open val defaultTypeface = Typeface.DEFAULT
    open val sansSerifBoldTypeface: Typeface = Typefaces.getBoldSansSerif()

    open val dayOfMonthTodayCircleRadius: Float = 0f
    open val dayOfMonthTodayCircleTopMargin: Float = 0f

    /**
     * The text and background holiday colors both read the same color resource.
     */
    val holidayTextColor: Int = ResourceUtils.getColor(R.color.theme_legal_holiday)

    val holidayBackgroundColor: Int = ResourceUtils.getColor(R.color.theme_legal_holiday)

    /**
     * Returns the size read once at construction and never recomputed.
     */
    fun getBigTextSize(): Float {
        return dayOfMonthBigTextSize
    }

    val todayCircleBigRadius: Float = ResourceUtils.getDimension(R.dimen.month_today_circle_big_radius)

    val todayCircleBigTopMargin: Float = ResourceUtils.getDimension(R.dimen.month_today_circle_big_top_margin)
}
