/*
 * Hosts joinLambda3's content inside a Surface colored with the theme's green neutral default
 * background.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object ComposableSingletonsInviteCalendarJoinKt4 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // The holder field is read only when this runs, not while the holder is still
        // initializing.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = ComposableSingletonsInviteCalendarJoinKt.joinLambda3
        )
    }
}
