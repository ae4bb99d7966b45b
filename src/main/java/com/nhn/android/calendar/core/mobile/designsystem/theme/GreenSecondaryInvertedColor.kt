/*
 * Returns the green secondary inverted foreground color from BonUiTheme's scheme;
 * SwatchSectionsPreview uses it for its inverted row.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenSecondaryInvertedColor {

    @Composable
    fun getGreenSecondaryInverted() = BonUiTheme.colorScheme.green.secondary.foreground.inverted
}
