/*
 * Draws an option line that pairs a fixed label with the add-group icon from CalendarIcons.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons

internal object OneLinesLambda6 {
    @Composable
    fun RenderContent() {
        OptionLineWithButton("새 그룹 만들기", CalendarIcons.addGroupIcon)
    }
}
