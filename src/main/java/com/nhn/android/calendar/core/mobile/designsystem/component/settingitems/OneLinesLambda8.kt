/*
 * Draws a color option line set to red, with a click handler that does nothing.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object OneLinesLambda8 {
    @Composable
    fun RenderContent() {
        OptionLineColor(Color.Red, {})
    }
}
