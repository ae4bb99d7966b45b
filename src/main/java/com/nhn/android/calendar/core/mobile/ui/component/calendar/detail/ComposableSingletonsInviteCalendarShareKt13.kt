/*
 * Hosts the holder's inviteCalendarShareLambda12 content in a Surface with the theme's green
 * neutral default background, as Kt11 does for inviteCalendarShareLambda10.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsInviteCalendarShareKt13 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // Surface paints this color behind its content.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsInviteCalendarShareKt.inviteCalendarShareLambda12
        )
    }
}
