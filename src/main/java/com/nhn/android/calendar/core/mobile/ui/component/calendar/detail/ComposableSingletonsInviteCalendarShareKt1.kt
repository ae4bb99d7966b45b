/*
 * Supplies a composable rendering inviteCalendarShare for a short calendar name, with the shared
 * preview image, description and member-count resources.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object ComposableSingletonsInviteCalendarShareKt1 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // The empty onOptionSelected lambda drops every selection, so picking any of the four
        // options has no effect in this composable.
        inviteCalendarShare(
            calendarName = "가족 행사 캘린더",
            previewImage = R.drawable.img_invite_calendar_share,
            previewImageDescription = R.string.calendar_invite_preview,
            memberCountDescription = R.string.invite_calendar_member_description,
            options = listOf(SnsShareOption.NAVER, SnsShareOption.KAKAO, SnsShareOption.LINK_COPY, SnsShareOption.MORE),
            onOptionSelected = {},
        )
    }
}
