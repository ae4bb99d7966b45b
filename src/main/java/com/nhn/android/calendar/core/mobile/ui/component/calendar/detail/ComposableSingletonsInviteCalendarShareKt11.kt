/*
 * Hosts the holder's inviteCalendarShareLambda10 content in a Surface with the theme's green
 * neutral default background.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsInviteCalendarShareKt11 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // The holder is read only when this runs, not at object initialization.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsInviteCalendarShareKt.inviteCalendarShareLambda10
        )
    }
}
