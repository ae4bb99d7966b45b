package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable

/**
 * Each joinLambdaN is read from ComposableSingletonsInviteCalendarJoinKtN. The Kt4 and Kt6 wrappers
 * read joinLambda3 and joinLambda5 back from here, so keep the numbers matched.
 */
internal object ComposableSingletonsInviteCalendarJoinKt {
    val joinLambda1: @Composable (() -> Unit) =
        ComposableSingletonsInviteCalendarJoinKt1.content as @Composable () -> Unit

    val joinLambda2: @Composable (() -> Unit) =
        ComposableSingletonsInviteCalendarJoinKt2.content as @Composable () -> Unit

    val joinLambda3: @Composable (() -> Unit) = ComposableSingletonsInviteCalendarJoinKt3.instance

    val joinLambda4: @Composable (() -> Unit) = ComposableSingletonsInviteCalendarJoinKt4.instance

    val joinLambda5: @Composable (() -> Unit) = ComposableSingletonsInviteCalendarJoinKt5.instance

    val joinLambda6: @Composable (() -> Unit) = ComposableSingletonsInviteCalendarJoinKt6.instance
}
