/*
 * Draws the button option line on a Surface colored with the theme's green neutral default
 * background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object OneLinesLambda7 {
    @Composable
    fun RenderSurface() {
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = OneLinesLambdas.optionLineWithButton,
        )
    }
}
