/*
 * Derives week-row metrics from `WeekDimens` and builds the `WeekDimens` instance for a given view
 * size and density. `createWeekDimens` converts the design dp values into paired dp and pixel
 * fields and computes how many schedule rows fit. It then scales the date size and indicator
 * offset using the height ratio helpers defined here. The remaining functions are small pure
 * calculations over fields of an existing instance.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.graphics.Paint
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.dpToSp
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.compose.common.extension.spToDp
import com.nhn.android.calendar.core.compose.common.extension.toPx
import com.nhn.android.calendar.core.compose.common.extension.toSp
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.month.logic.draw.ScheduleDrawUtils

/**
 * The width is split into seven equal day columns. A 350 wide view gives 50 per day.
 */
fun WeekDimens.dayWidth() = viewWidthDp.toFloat() / 7

/**
 * Divides the dp view height by the pixel height. A 100 dp view at 300px gives about 0.333.
 */
fun WeekDimens.heightRatio() = viewHeightDp.toFloat() / heightPx

/**
 * Shifts the ratio so that `ratio` equal to `heightRatio()` yields exactly 1. With `ratio` 0.8 and
 * `heightRatio()` 0.7, the result is 1.1.
 */
fun WeekDimens.adjustedRatio(ratio: Float) = 1 + (ratio - heightRatio())

fun WeekDimens.contentHeight() = (heightPx - weeklyScheduleHeightMarginPx).toFloat()

fun WeekDimens.totalPadding() = textSize + weeklyScheduleGapMarginPx

/**
 * Below `min` the result is 0, and above `max` it is 1. Inside the inclusive range it is
 * `adjustedRatio(max)`. With a min of 0.65 and a max of 0.8, a ratio of 0.7 gives 1.1, a ratio of
 * 0.65 gives 1.15, and a ratio of 0.8 gives 1.0.
 */
fun WeekDimens.scaleFor(min: Float, max: Float) = when {
    isRatioInRange(min, max) -> adjustedRatio(max)
    heightRatio() < min -> 0f
    else -> 1f
}

internal fun createWeekDimens(
    width: Int,
    height: Int,
    heightPx: Int,
    weeklyScheduleDimens: WeeklyScheduleDimens,
    density: Density,
): WeekDimens {
    val currentPadding = weeklyScheduleDimens.scheduleTopMargin

    // This is the pixel height left for schedules after the top margin is removed.
    val adjustedHeight = heightPx - currentPadding.toPx(density)
    val textHeight = weeklyScheduleDimens.scheduleTextSize
    val textGap = weeklyScheduleDimens.scheduleGapMargin
    // The count is the number of full text-plus-gap rows that fit, truncated toward zero. For
    // example, 288px with 30px text and a 6px gap gives 8.
    val scheduleMaxCount =
        (adjustedHeight / (textHeight.toPx(density) + textGap.toPx(density))).toInt()

    val dim = Dimens
    val dateSize = dim.dateTextSize
    // The title size is fixed at 9dp, converted to sp, and its height is taken back in dp.
    val titleBottom = 11.5.dp
    val titleSize = dpToSp(9.dp, density)
    val titleHeight = spToDp(titleSize, density).dp

    // The font metrics of the schedule text size supply the top and bottom offsets used for text
    // placement.
    val textFontMetrics: Paint.FontMetrics = ScheduleDrawUtils.measureFontMetrics(
        textHeight.toPx(density),
        density
    )

    // This is a `var` because it may be replaced by a scaled copy below.
    var dimens = WeekDimens(
        viewWidthDp = width,
        viewHeightDp = height,
        weeklyScheduleHeightMarginDp = currentPadding,
        weeklyScheduleHeightMarginPx = currentPadding.toPx(density),
        weeklyScheduleGapMarginDp = textGap,
        weeklyScheduleGapMarginPx = textGap.toPx(density),
        heightPx = heightPx,
        scheduleMaxCount = scheduleMaxCount,
        dateSizeDp = dateSize.toSp(density),
        dateSizePx = dateSize.toPx(density),
        textSizeDp = textHeight.toSp(density),
        textSize = textHeight.toPx(density),
        dayLabelGapDp = WeekDimensDefaults.smallGap,
        dayLabelGapPx = WeekDimensDefaults.smallGap.toPx(density),
        textTopPx = textFontMetrics.top,
        textBottomPx = textFontMetrics.bottom,
        titleSizeDp = titleSize,
        titleHeightDp = titleHeight,
        extraGapDp = WeekDimensDefaults.dayLabelGap,
        extraGapPx = WeekDimensDefaults.dayLabelGap.toPx(density),
        largeGapDp = WeekDimensDefaults.mediumGap,
        largeGapPx = WeekDimensDefaults.mediumGap.toPx(density),
        thinGapDp = WeekDimensDefaults.scheduleGap,
        thinGapPx = WeekDimensDefaults.scheduleGap.toPx(density),
        hairlineDp = WeekDimensDefaults.hairline,
        hairlinePx = WeekDimensDefaults.hairline.toPx(density),
        paddingDp = WeekDimensDefaults.tinyPadding,
        paddingPx = WeekDimensDefaults.tinyPadding.toPx(density),
        halfPaddingDp = WeekDimensDefaults.rowPadding,
        halfPaddingPx = WeekDimensDefaults.rowPadding.toPx(density),
        iconSizeDp = WeekDimensDefaults.dayCellSize,
        iconSizePx = WeekDimensDefaults.dayCellSize.toPx(density),
        selectedSizeDp = WeekDimensDefaults.weekRowHeight,
        selectedSizePx = WeekDimensDefaults.weekRowHeight.toPx(density),
        selectedPaddingDp = WeekDimensDefaults.outlineWidth,
        selectedPaddingPx = WeekDimensDefaults.outlineWidth.toPx(density),
        itemHeightOffsetDp = WeekDimensDefaults.borderWidth,
        itemHeightOffsetPx = WeekDimensDefaults.borderWidth.toPx(density),
        itemRightOffsetDp = WeekDimensDefaults.indicatorSize,
        itemRightOffsetPx = WeekDimensDefaults.indicatorSize.toPx(density),
        indicatorGapDp = WeekDimensDefaults.tinyGap,
        indicatorTopOffsetDp = titleBottom,
        indicatorTopOffsetPx = titleBottom.toPx(density),
        indicatorSizeDp = WeekDimensDefaults.halfHairline,
        indicatorSizePx = WeekDimensDefaults.halfHairline.toPx(density),
        indicatorHeightDp = WeekDimensDefaults.dividerWidth,
        indicatorHeightPx = WeekDimensDefaults.dividerWidth.toPx(density),
    )

    // Enlarge the date size and indicator offset depending on the height ratio
    val scale = dimens.scaleFor(0.65f, 0.8f)
    // A scale of 0 means the height ratio is under 0.65, so the unscaled date size and indicator
    // offset are kept. A scale of 1 recomputes the same values.
    if (scale != 0f) {
        // For example, a 20px date size scaled by 1.1 becomes 22px, and its dp and sp fields are
        // derived back from that pixel value.
        val scaledDateSizePx = dim.dateTextSize.toPx(density) * scale
        val scaledIndicatorTopOffsetPx = titleBottom.toPx(density) * scale
        dimens = dimens.copy(
            dateSizeDp = pxToDp(scaledDateSizePx, density).dp.toSp(density),
            dateSizePx = scaledDateSizePx,
            indicatorTopOffsetDp = pxToDp(scaledIndicatorTopOffsetPx, density).dp,
            indicatorTopOffsetPx = scaledIndicatorTopOffsetPx,
        )
    }
    return dimens
}

fun WeekDimens.isRatioInRange(min: Float, max: Float): Boolean {
    // Both bounds are inclusive.
    return heightRatio() in min..max
}

fun WeekDimens.hasPositiveSize(): Boolean {
    // Both dp dimensions must be positive. A zero width or height returns false.
    return viewHeightDp > 0 && viewWidthDp > 0
}
