/*
 * Default look of a ChoiceOptionGroup. Stroke width and style are fixed values read once. Colors
 * and text styles are read from CalendarTheme on every composable read, so they follow the theme
 * in effect.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

object ChoiceOptionGroupDefaults {
    val strokeWidth: Dp = Dimens.strokeWidth

    val defaultStyle: ChoiceOptionGroupStyle = ChoiceOptionGroupStyle.Fill

    val textColor: Color
        @Composable @ReadOnlyComposable get() = CalendarTheme.calendarColors.textColor

    val selectedTextColor: Color
        @Composable @ReadOnlyComposable get() = CalendarTheme.calendarColors.selectedTextColor

    val strokeColor: Color
        @Composable @ReadOnlyComposable get() = CalendarTheme.calendarColors.strokeColor

    val textStyle: TextStyle
        @Composable @ReadOnlyComposable get() = CalendarTheme.calendarTypography.textStyle

    val selectedTextStyle: TextStyle
        @Composable @ReadOnlyComposable get() = CalendarTheme.calendarTypography.selectedTextStyle

    /**
     * Returns the same value as the selectedTextColor property.
     */
    @Composable
    @ReadOnlyComposable
    fun selectedTextColor(): Color = selectedTextColor
}
