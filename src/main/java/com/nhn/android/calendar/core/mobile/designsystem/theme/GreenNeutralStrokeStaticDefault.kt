/*
 * Exposes the green neutral static stroke default color, read from BonUiTheme's current color
 * scheme during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenNeutralStrokeStaticDefault {

    @Composable
    fun getGreenNeutralStrokeStaticDefault() = BonUiTheme.colorScheme.green.neutral.stroke.static.default
}
