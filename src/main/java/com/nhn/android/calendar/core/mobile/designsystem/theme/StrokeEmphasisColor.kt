/*
 * Invoked like a function inside composition, returns the emphasis stroke from BonUiTheme's green
 * neutral scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object StrokeEmphasisColor {
    @Composable
    operator fun invoke() = BonUiTheme.colorScheme.green.neutral.stroke.emphasis
}
