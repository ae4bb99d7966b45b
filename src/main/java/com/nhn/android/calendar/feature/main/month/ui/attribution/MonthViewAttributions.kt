/*
 * Gathers the pixel sizes, colors and typefaces a month view draws with, all resolved from the
 * view's Context when an instance is built. Default arguments derive weekViewCustomAttributions
 * from the context and the divider color. They also derive dayOfMonth from
 * DayOfMonthAttributions.create, with its colors, small text size and typefaces replaced by those
 * in monthCustomAttributions. The inner RectSchedule and HideCount objects read their values
 * through the private getColor and getDimension helpers, which use viewContext. The companion copy
 * builds a fresh instance for new custom attributions instead of changing this one.
 */
package com.nhn.android.calendar.feature.main.month.ui.attribution

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils
import com.nhn.android.calendar.feature.main.month.ui.MonthViewType

/**
 * 월간영역에서 사용하는 Attribution 클래스.
 */
class MonthViewAttributions(
    private val viewContext: Context,
    val monthViewType: MonthViewType,
    val width: Int,
    val height: Int,
    val monthCustomAttributions: MonthCustomAttributions,
    val defaultWeekViewDividerColor: Int,
    val weekViewCustomAttributions: WeekViewCustomAttributions = WeekViewCustomAttributions.fromContext(
        viewContext,
        defaultWeekViewDividerColor,
    ),
    val typeFace: Typeface = TypefaceUtils.sansSerif,
    val selectedDay: Int = -1,
    val dayOfMonth: DayOfMonthAttributions = DayOfMonthAttributions.create(viewContext).copy(
        dateTextColor = monthCustomAttributions.dateTextColor,
        todayTextColor = monthCustomAttributions.todayTextColor,
        todayBackgroundColor = monthCustomAttributions.todayBackgroundColor,
        selectedDateBackgroundColor = monthCustomAttributions.selectedDateBackgroundColor,
        textSmallSize = monthCustomAttributions.dayOfMonthTextSize,
        typeface = TypefaceUtils.sansSerifMedium,
        typefaceBold = TypefaceUtils.sansSerifMediumBold,
    ),
    @ColorInt private val hideCountColor: Int? = null,
) {
    /**
     * Created once per instance, so its dimensions are read only at construction. Picking up new
     * resource values takes a new MonthViewAttributions, for example one built through copy.
     */
    val rectSchedule: RectSchedule = RectSchedule()

    /**
     * Holds the month_schedule_* dimension resources as raw Float pixel values, with no rounding.
     */
    inner class RectSchedule {
        val cellPadding = getDimension(R.dimen.month_schedule_cell_padding)
        val leftRectWidth = getDimension(R.dimen.month_schedule_left_rect_width)
        val textStartMargin = getDimension(R.dimen.month_schedule_text_start_margin)
        val textEndMargin = getDimension(R.dimen.month_schedule_text_end_margin)
        val backgroundEdgeRadius = getDimension(R.dimen.month_schedule_background_edge_radius)
        val lunarTextSize = getDimension(R.dimen.month_schedule_lunar_text_size)
    }

    val hideCount: HideCount = HideCount()

    inner class HideCount {
        // A non-null hideCountColor passed to the constructor wins. Only when it is null is the
        // theme_sub_info color looked up through ThemeResourceUtils.
        val count = hideCountColor ?: getColor(R.color.theme_sub_info)
    }

    private fun getColor(@ColorRes id: Int): Int {
        return ThemeResourceUtils.getColor(viewContext, id)
    }

    /**
     * Resources.getDimension converts the dp or sp resource to pixels for the current display
     * metrics and returns the result as an unrounded Float.
     */
    private fun getDimension(@DimenRes id: Int): Float {
        return viewContext.resources.getDimension(id)
    }

    companion object {
        /**
         * Keeps only the context, view type, width, height and defaultWeekViewDividerColor. typeFace, selectedDay
         * and hideCountColor go back to their defaults. dayOfMonth is rebuilt with the colors of
         * the new monthCustomAttributions.
         */
        @JvmStatic
        fun copy(
            monthViewAttributions: MonthViewAttributions,
            monthCustomAttributions: MonthCustomAttributions,
            weekViewCustomAttributions: WeekViewCustomAttributions,
        ) = MonthViewAttributions(
            monthViewAttributions.viewContext,
            monthViewAttributions.monthViewType,
            monthViewAttributions.width,
            monthViewAttributions.height,
            monthCustomAttributions,
            monthViewAttributions.defaultWeekViewDividerColor,
            weekViewCustomAttributions,
        )
    }
}
