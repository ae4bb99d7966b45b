/*
 * Returns the red.subtle color, read through the green.function.general branch of
 * BonUiTheme.colorScheme, as the swatch content for the "red.subtle" entry.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt8_3 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-3`: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.red.subtle
    }
}
