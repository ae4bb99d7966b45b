/*
 * Supplies a composable that renders inviteCalendarJoin with a fixed calendar name and an empty
 * nickname, read back through joinLambda3.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInviteCalendarJoinKt3 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        inviteCalendarJoin(
            calendarName = "가족 행사 캘린더",
            nickname = "",
        )
    }
}
