/*
 * Each extension here turns a dimension resource id held by a MonthWidgetFontSize into a pixel
 * value. It looks the id up through the application context that ContextLocator supplies, so
 * callers need no Context of their own.
 */
package com.nhn.android.calendar.ui.widget.ext

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.widget.MonthWidgetFontSize

/**
 * Resources.getDimension returns an unrounded Float that is already scaled for the screen density.
 * The four functions below work the same way for their own ids.
 */
internal fun MonthWidgetFontSize.scheduleTextSizeDimension(): Float = ContextLocator.getApplicationContext().resources.getDimension(scheduleTextSize)

internal fun MonthWidgetFontSize.scheduleGapMarginDimension(): Float = ContextLocator.getApplicationContext().resources.getDimension(scheduleGapMargin)

internal fun MonthWidgetFontSize.scheduleBlockHeightDimension(): Float = ContextLocator.getApplicationContext().resources.getDimension(scheduleBlockHeight)

internal fun MonthWidgetFontSize.dayOfMonthTextDimension(): Float = ContextLocator.getApplicationContext().resources.getDimension(dayOfMonthTextSize)

internal fun MonthWidgetFontSize.dayOfMonthTodayCircleRadiusDimension(): Float = ContextLocator.getApplicationContext().resources.getDimension(dayOfMonthTodayCircleRadius)
