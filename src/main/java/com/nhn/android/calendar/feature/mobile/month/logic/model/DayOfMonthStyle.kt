/*
 * Groups day-cell styling; the selected-date background and font have defaults, while today's
 * background color must always be supplied.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

data class DayOfMonthStyle(
    val selectedDateBackgroundColor: Color = Color(0x4C7D7F85),
    val fontFamily: FontFamily = FontFamily.Default,
    val todayBackgroundColor: Color,
)
