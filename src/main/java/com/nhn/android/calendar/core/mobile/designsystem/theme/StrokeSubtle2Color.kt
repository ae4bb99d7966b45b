/*
 * Invoked like a function inside composition, returns the subtle 2 stroke from BonUiTheme's green
 * neutral scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object StrokeSubtle2Color {
    @Composable
    operator fun invoke() = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`2`
}
