/*
 * Exposes disabled stroke variant `1` of the green neutral palette, read from BonUiTheme's color
 * scheme during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenNeutralStrokeDisabledVariant1 {

    @Composable
    fun getGreenNeutralStrokeDisabledVariant1() = BonUiTheme.colorScheme.green.neutral.stroke.disabled.`1`
}
