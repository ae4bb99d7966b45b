/*
 * Invoked like a function inside composition, returns the static white 2 stroke from BonUiTheme's
 * green neutral scheme.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object StrokeStaticWhite2Color {
    @Composable
    operator fun invoke() = BonUiTheme.colorScheme.green.neutral.stroke.static.white.`2`
}
