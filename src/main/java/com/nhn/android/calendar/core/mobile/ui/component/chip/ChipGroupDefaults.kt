/*
 * Default anchoring, spacing, height and text style for chip groups; by default no selected chip
 * is kept in place while the group scrolls.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

object ChipGroupDefaults {
    val anchoring: ChipAnchoring = ChipAnchoring.None
    val chipSpacing: Dp = 6.dp
    val chipHeight: Dp = 20.dp

    /**
     * Recomputed from the current theme on each read, so it can only be read in composition and
     * follows theme changes.
     */
    val textStyle: TextStyle
        @Composable
        @ReadOnlyComposable
        get() = CalendarTheme.appTypography.textChip.copy(color = CalendarTheme.appColors.componentSubTextColor)
}
