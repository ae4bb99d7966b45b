/*
 * Supplies yellow.default, read from BonUiTheme.colorScheme each time the lambda runs, to the
 * ninth preview entry, whose label string is "yellow.default".
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt8_9 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-9`: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.yellow.default
    }
}
