/*
 * Returns the green secondary decorative foreground color from BonUiTheme's scheme;
 * SwatchSectionsPreview uses it for its decorative row.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenSecondaryDecorativeColor {

    @Composable
    fun getGreenSecondaryDecorative() = BonUiTheme.colorScheme.green.secondary.foreground.decorative
}
