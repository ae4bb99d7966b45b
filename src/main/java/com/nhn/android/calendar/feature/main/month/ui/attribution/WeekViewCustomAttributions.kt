/*
 * Holds the divider, hide-count, sticker, marker, padding and safety-area sizes and the colors
 * that a week row of the month view uses. fromContext is the one builder shown. It reads every
 * value from the context's resources except dividerColor, which the caller supplies.
 * MonthViewAttributions calls it for its default weekViewCustomAttributions. As a data class, an
 * instance can be changed field by field with copy and compares equal by value.
 */
package com.nhn.android.calendar.feature.main.month.ui.attribution

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils

/**
 * Equality and hashCode cover all eighteen fields, so two instances built from the same resources
 * and divider color compare equal.
 */
data class WeekViewCustomAttributions(
    // width of divider between days.
    val dividerWidth: Float,
    val circleScheduleGapMargin: Float,
    // month 에서 사용하는 hideCount 내부 textSize
    val hideCountTextSize: Float,
    val hideCountBottomMargin: Float,
    // month 에서 사용하는 hideCount 의 start Margin
    val hideCountStartMargin: Float,
    val stickerSmallSize: Int,
    val stickerBigSize: Int,
    val stickerCenterTopMargin: Int,
    val stickerEndMargin: Int,
    val stickerBottomMargin: Int,
    val monthMarkerWidth: Float,
    val monthMarkerHeight: Float,
    val bottomPadding: Int,
    val whiteCoverBackgroundColor: Int,
    val todayBackgroundColor: Int,
    val dividerColor: Int,
    val safetyAreaWithOutBottomUI: Float,
    val safetyAreaWithBottomUI: Float,
) {

    companion object {
        /**
         * Each dimension comes back in pixels as a Float. The Int fields are truncated by toInt,
         * so a 12.75 px resource becomes 12, not 13. dividerColor is stored exactly as given, with
         * no resource lookup.
         */
        fun fromContext(viewContext: Context, dividerColor: Int) = WeekViewCustomAttributions(
            dividerWidth = getDimension(viewContext, R.dimen.month_week_view_divider_width),
            circleScheduleGapMargin = getDimension(viewContext, R.dimen.month_circle_schedule_gap_margin),
            hideCountTextSize = getDimension(viewContext, R.dimen.month_hide_count_text_size),
            hideCountBottomMargin = getDimension(viewContext, R.dimen.month_hide_count_bottom_margin),
            hideCountStartMargin = getDimension(viewContext, R.dimen.month_days_bottom_start_margin),
            stickerSmallSize = getDimension(viewContext, R.dimen.month_sticker_small_size).toInt(),
            stickerBigSize = getDimension(viewContext, R.dimen.month_sticker_big_size).toInt(),
            stickerCenterTopMargin = getDimension(viewContext, R.dimen.month_sticker_center_top_margin).toInt(),
            stickerEndMargin = getDimension(viewContext, R.dimen.month_sticker_end_margin).toInt(),
            stickerBottomMargin = getDimension(viewContext, R.dimen.month_sticker_bottom_margin).toInt(),
            monthMarkerWidth = getDimension(viewContext, R.dimen.month_marker_width),
            monthMarkerHeight = getDimension(viewContext, R.dimen.month_marker_height),
            bottomPadding = getDimension(viewContext, R.dimen.dual_month_bottom_padding).toInt(),
            whiteCoverBackgroundColor = getColor(viewContext, R.color.theme_background_alpha_70),
            todayBackgroundColor = getColor(viewContext, R.color.theme_date_3_or_7),
            dividerColor = dividerColor,
            safetyAreaWithOutBottomUI = getDimension(viewContext, R.dimen.month_schedule_safety_area_without_bottom_ui),
            safetyAreaWithBottomUI = getDimension(viewContext, R.dimen.month_schedule_safety_area_with_bottom_ui),
        )

        /**
         * Takes the context as a parameter because the companion has no instance to hold one,
         * unlike the helpers in MonthViewAttributions.
         */
        private fun getColor(context: Context, @ColorRes id: Int): Int {
            return ThemeResourceUtils.getColor(context, id)
        }

        /**
         * Same conversion as Resources.getDimension: a dp or sp resource in, pixels out as a Float
         * that is left unrounded here.
         */
        private fun getDimension(context: Context, @DimenRes id: Int): Float {
            return context.resources.getDimension(id)
        }
    }
}
