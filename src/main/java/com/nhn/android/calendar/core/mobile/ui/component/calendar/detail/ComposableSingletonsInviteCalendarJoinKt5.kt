/*
 * Supplies a composable rendering inviteCalendarJoin with a longer calendar name and a non-empty
 * nickname, read back through joinLambda5 and wrapped by Kt6.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInviteCalendarJoinKt5 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        inviteCalendarJoin(
            calendarName = "엄청나게 긴 우리 가족과 친척들을 위한 행사 캘린더",
            nickname = "user0****",
        )
    }
}
