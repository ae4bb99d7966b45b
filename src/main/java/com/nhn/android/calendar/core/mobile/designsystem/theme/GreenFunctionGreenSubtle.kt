/*
 * Wraps the subtle general green of BonUiTheme so composables can fetch it through one call.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenFunctionGreenSubtle {
    @Composable
    fun getGreenFunctionGreenSubtle(): Color {
        // The value comes straight from the scheme each time and is not stored.
        return BonUiTheme.colorScheme.green.function.general.green.subtle
    }
}
