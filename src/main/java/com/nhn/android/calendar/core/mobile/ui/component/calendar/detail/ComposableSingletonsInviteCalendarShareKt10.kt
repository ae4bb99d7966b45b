/*
 * Supplies an inviteCalendarShare composable matching Kt1 in every argument except the calendar
 * name, which is much longer.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object ComposableSingletonsInviteCalendarShareKt10 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // Keeping the resources and option list identical to Kt1 leaves name length as the only
        // difference; the empty onOptionSelected drops every selection.
        inviteCalendarShare(
            calendarName = "엄청나게 긴 우리 가족과 친척들을 위한 행사 캘린더",
            previewImage = R.drawable.img_invite_calendar_share,
            previewImageDescription = R.string.calendar_invite_preview,
            memberCountDescription = R.string.invite_calendar_member_description,
            options = listOf(SnsShareOption.NAVER, SnsShareOption.KAKAO, SnsShareOption.LINK_COPY, SnsShareOption.MORE),
            onOptionSelected = {},
        )
    }
}
