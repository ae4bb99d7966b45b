package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Measured sizes of one week row of the month grid, built by [createWeekDimens]: each value in dp
 * (or sp) and, where the canvas draws with it, in px.
 */
@Immutable
data class WeekDimens(
    val viewWidthDp: Int,
    val viewHeightDp: Int,
    val weeklyScheduleHeightMarginDp: Dp,
    val weeklyScheduleHeightMarginPx: Float,
    val weeklyScheduleGapMarginDp: Dp,
    val weeklyScheduleGapMarginPx: Float,
    val heightPx: Int,
    val scheduleMaxCount: Int,
    val dateSizeDp: TextUnit,
    val dateSizePx: Float,
    val textSizeDp: TextUnit,
    val textSize: Float,
    val dayLabelGapDp: Dp,
    val dayLabelGapPx: Float,
    val textTopPx: Float,
    val textBottomPx: Float,
    val titleSizeDp: TextUnit,
    val titleHeightDp: Dp,
    val extraGapDp: Dp,
    val extraGapPx: Float,
    val largeGapDp: Dp,
    val largeGapPx: Float,
    val thinGapDp: Dp,
    val thinGapPx: Float,
    val hairlineDp: Dp,
    val hairlinePx: Float,
    val paddingDp: Dp,
    val paddingPx: Float,
    val halfPaddingDp: Dp,
    val halfPaddingPx: Float,
    val iconSizeDp: Dp,
    val iconSizePx: Float,
    val selectedSizeDp: Dp,
    val selectedSizePx: Float,
    val selectedPaddingDp: Dp,
    val selectedPaddingPx: Float,
    val itemHeightOffsetDp: Dp,
    val itemHeightOffsetPx: Float,
    val itemRightOffsetDp: Dp,
    val itemRightOffsetPx: Float,
    val indicatorGapDp: Dp,
    val indicatorTopOffsetDp: Dp,
    val indicatorTopOffsetPx: Float,
    val indicatorSizeDp: Dp,
    val indicatorSizePx: Float,
    val indicatorHeightDp: Dp,
    val indicatorHeightPx: Float,
)
