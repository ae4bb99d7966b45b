/*
 * Gathers everything a month view needs to lay out and paint: the caller's size, line color,
 * typeface and custom values, plus dimensions and theme colors read through the view's Context.
 * Inner classes group the values by drawing element. One instance of each group is built when this
 * object is constructed, so every resource is resolved once, up front. DayOfMonth takes its
 * overrides from customAttributions, and the other groups read resources through the two private
 * helpers.
 */
package com.nhn.android.calendar.ui.main.month.attribution

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.support.util.Typefaces
import com.nhn.android.calendar.ui.main.month.MonthViewType

/**
 * appWidgetId is -1 when the caller passes no widget id.
 */
class MonthViewAttributions(
    private val viewContext: Context,

    val monthViewType: MonthViewType,

    val width: Int,

    val height: Int,

    val customAttributions: MonthCustomAttributions,

    val lineColor: Int,

    val typeFace: Typeface = Typefaces.getSansSerif(),

    val appWidgetId: Int = -1
) {

    /**
     * Replaces the base class's zero defaults with the caller's custom values and swaps in
     * medium-weight typefaces. The base class's own property initializers still run first, so its
     * resource and typeface lookups happen as well.
     */
    inner class DayOfMonth : DayOfMonthAttributions() {

        override val selectedDateBackgroundColor = customAttributions.selectedDateBackgroundColor

        override val dayOfMonthTextSize = customAttributions.dayOfMonthTextSize

        override val dayOfMonthTodayCircleRadius = customAttributions.dayOfMonthTodayCircleRadius

        override val dayOfMonthTodayCircleTopMargin = customAttributions.dayOfMonthTodayCircleTopMargin

        override val dateTextColor = customAttributions.dateTextColor

        override val todayTextColor = customAttributions.todayTextColor

        override val defaultTypeface: Typeface = Typefaces.getMedium()

        override val sansSerifBoldTypeface: Typeface = Typefaces.getMediumBold()
    }

    inner class RectSchedule {

        val cellPadding = getDimension(R.dimen.month_schedule_cell_padding)

        val leftRectWidth = getDimension(R.dimen.month_schedule_left_rect_width)

        val textStartMargin = getDimension(R.dimen.month_schedule_text_start_margin)

        val textEndMargin = getDimension(R.dimen.month_schedule_text_end_margin)

        val backgroundEdgeRadius = getDimension(R.dimen.month_schedule_background_edge_radius)
    }

    inner class LunarDate {

        /**
         * LunarDate and HideCount both read theme_sub_info, each through its own lookup.
         */
        val subInfoColor = getThemeColor(R.color.theme_sub_info)
    }

    inner class HideCount {

        val subInfoColor = getThemeColor(R.color.theme_sub_info)
    }

    inner class WeekView {

        val dividerWidth = getDimension(R.dimen.month_week_view_divider_width)

        val circleScheduleGapMargin = getDimension(R.dimen.month_circle_schedule_gap_margin)

        val hideCountTextSize = getDimension(R.dimen.month_hide_count_text_size)

        val hideCountBottomMargin = getDimension(R.dimen.month_hide_count_bottom_margin)

        val daysBottomStartMargin = getDimension(R.dimen.month_days_bottom_start_margin)

        /**
         * Sticker sizes and margins are truncated to whole pixels; for example, a 20.6 dimension
         * becomes 20.
         */
        val stickerSmallSize = getDimension(R.dimen.month_sticker_small_size).toInt()

        val stickerBigSize = getDimension(R.dimen.month_sticker_big_size).toInt()

        val stickerCenterTopMargin = getDimension(R.dimen.month_sticker_center_top_margin).toInt()

        val stickerEndMargin = getDimension(R.dimen.month_sticker_end_margin).toInt()

        val lunarTextSize = getDimension(R.dimen.month_lunar_text_size)

        val lunarDateBottomMargin = getDimension(R.dimen.month_lunar_date_bottom_margin)

        val daysTopMargin = getDimension(R.dimen.month_days_top_margin)

        val markerWidth = getDimension(R.dimen.month_marker_width)

        val markerHeight = getDimension(R.dimen.month_marker_height)

        val dualMonthBottomPadding = getDimension(R.dimen.dual_month_bottom_padding).toInt()

        val backgroundAlpha70Color = getThemeColor(R.color.theme_background_alpha_70)

        /**
         * Copies the outer constructor's line color so drawing code can read it from the weekView
         * group.
         */
        val lineColor = this@MonthViewAttributions.lineColor
    }

    /**
     * Colors are resolved through the theme helper with the view's Context, while dimensions come
     * straight from its resources.
     */
    private fun getThemeColor(@ColorRes resId: Int): Int {
        return ThemeResourceUtils.getColor(viewContext, resId)
    }

    private fun getDimension(@DimenRes id: Int): Float {
        return viewContext.resources.getDimension(id)
    }

    /**
     * These groups are created after the constructor properties are set, since they read
     * viewContext, customAttributions and lineColor while initialising.
     */
    val weekView: WeekView = WeekView()

    val dayOfMonth: DayOfMonth = DayOfMonth()

    val rectSchedule: RectSchedule = RectSchedule()

    val lunarDate: LunarDate = LunarDate()

    val hideCount: HideCount = HideCount()
}
