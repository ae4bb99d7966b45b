/*
 * Returns the mobile link color from BonUiTheme's green scheme, under function.specific.link;
 * being @Composable, it is callable only during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.naver.bonui.foundation.compose.BonUiTheme

internal object MobileLinkColorPreview {
    @Composable
    fun getMobileLinkColor(): Color {
        return BonUiTheme.colorScheme.green.function.specific.link.mobile
    }
}
