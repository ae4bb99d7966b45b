/*
 * Exposes the green neutral static stroke subtle color, read from BonUiTheme's current color
 * scheme during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenNeutralStrokeStaticSubtle {

    @Composable
    fun getGreenNeutralStrokeStaticSubtle() = BonUiTheme.colorScheme.green.neutral.stroke.static.subtle
}
