/*
 * Defines text styles for the month view: a fixed 9 sp style in the event indicator color, and a
 * style built from WeekDimens that takes its size from textSizeDp.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.mobile.designsystem.theme.eventIndicatorColor

private val fontFamily = FontFamily.SansSerif

val MonthTextStyle =
    TextStyle(
        color = eventIndicatorColor,
        fontSize = 9.sp,
        fontFamily = FontFamily.Default,
    )

/**
 * This style uses the private SansSerif family and sets no color, unlike MonthTextStyle.
 */
internal fun WeekDimens.createMonthTextStyle() =
    TextStyle(
        fontSize = textSizeDp,
        fontFamily = fontFamily,
    )
