/*
 * Returns the calendarPurple color from BonUiTheme's green scheme, under function.specific; being
 * @Composable, it can only be called during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object CalendarPurpleColorPreview {
    @Composable
    fun getCalendarPurpleColor(): Color {
        return BonUiTheme.colorScheme.green.function.specific.calendarPurple
    }
}
