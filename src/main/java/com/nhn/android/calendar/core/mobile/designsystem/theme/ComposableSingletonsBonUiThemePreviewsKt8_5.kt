/*
 * Provides the orangeRed.subtle token as a Color-returning composable lambda; it is the fifth
 * content argument in the preview list, under the "orangeRed.subtle" label.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt8_5 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-5`: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.orangeRed.subtle
    }
}
