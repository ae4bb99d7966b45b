/*
 * Returns the green secondary subtle foreground color from BonUiTheme's scheme for
 * SwatchSectionsPreview's subtle row.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenSecondarySubtleColor {

    @Composable
    fun getGreenSecondarySubtle() = BonUiTheme.colorScheme.green.secondary.foreground.subtle
}
