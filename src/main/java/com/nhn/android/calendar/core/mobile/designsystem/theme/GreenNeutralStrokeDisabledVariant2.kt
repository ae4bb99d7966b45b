/*
 * Exposes disabled stroke variant `2` of the green neutral palette, read from BonUiTheme's color
 * scheme during composition.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenNeutralStrokeDisabledVariant2 {

    @Composable
    fun getGreenNeutralStrokeDisabledVariant2() = BonUiTheme.colorScheme.green.neutral.stroke.disabled.`2`
}
