/*
 * Returns the like color from BonUiTheme's green scheme, under function.specific; being
 * @Composable, it is callable only during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object LikeColorPreview {
    @Composable
    fun getLikeColor(): Color {
        return BonUiTheme.colorScheme.green.function.specific.like
    }
}
