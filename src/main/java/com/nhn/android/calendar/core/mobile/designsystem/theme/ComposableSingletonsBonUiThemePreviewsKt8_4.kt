/*
 * Yields orangeRed.default from BonUiTheme.colorScheme as a composable Color lambda, stored once
 * in an object field and passed to the "orangeRed.default" preview entry.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt8_4 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-4`: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.orangeRed.default
    }
}
