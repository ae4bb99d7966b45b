/*
 * Draws a two-button to-do group option line with a fixed label.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object OneLinesLambda4 {
    @Composable
    fun RenderContent() {
        OptionLineTwoButtonTodoGroup("내 할 일(2)")
    }
}
