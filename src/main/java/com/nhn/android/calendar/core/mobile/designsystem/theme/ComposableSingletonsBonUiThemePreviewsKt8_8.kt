/*
 * Returns orange.subtle from the theme's green.function.general color branch, serving as content
 * for the eighth preview entry, labelled "orange.subtle".
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsBonUiThemePreviewsKt8_8 {

    @JvmField
    @Suppress("ktlint:standard:class-naming")
    val `lambda-8`: @Composable () -> Color = {
        BonUiTheme.colorScheme.green.function.general.orange.subtle
    }
}
