/*
 * Exposes the green neutral stroke default color of the current BonUiTheme color scheme through a
 * composable getter.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object GreenNeutralStrokeDefault {

    @Composable
    fun getGreenNeutralStrokeDefault() = BonUiTheme.colorScheme.green.neutral.stroke.default
}
