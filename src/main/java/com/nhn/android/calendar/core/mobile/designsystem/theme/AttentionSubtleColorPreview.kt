/*
 * Returns the subtle attention tone from BonUiTheme's green scheme, under function.common; being
 * @Composable, it can only be called during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object AttentionSubtleColorPreview {
    @Composable
    fun getAttentionSubtleColor(): Color {
        return BonUiTheme.colorScheme.green.function.common.attention.subtle
    }
}
