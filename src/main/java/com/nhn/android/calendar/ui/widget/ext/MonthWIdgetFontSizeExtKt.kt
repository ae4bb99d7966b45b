package com.nhn.android.calendar.ui.widget.ext

import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.core.mobile.model.widget.MonthWidgetFontSize

/**
 * getDimension returns pixels scaled for the screen density as an unrounded Float. For example,
 * 12dp at density 2.0 gives 24f. The same holds for the dimension readers below.
 */
internal fun MonthWidgetFontSize.scheduleTextSizeDimension(): Float = AppComponents.resources().getDimension(scheduleTextSize)

internal fun MonthWidgetFontSize.scheduleGapMarginDimension(): Float = AppComponents.resources().getDimension(scheduleGapMargin)

internal fun MonthWidgetFontSize.scheduleBlockHeightDimension(): Float = AppComponents.resources().getDimension(scheduleBlockHeight)

internal fun MonthWidgetFontSize.dayOfMonthTextDimension(): Float = AppComponents.resources().getDimension(dayOfMonthTextSize)

internal fun MonthWidgetFontSize.dayOfMonthTodayCircleRadiusDimension(): Float = AppComponents.resources().getDimension(dayOfMonthTodayCircleRadius)
