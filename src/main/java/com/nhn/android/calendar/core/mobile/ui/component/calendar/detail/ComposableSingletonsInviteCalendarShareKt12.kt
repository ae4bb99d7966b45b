/*
 * Supplies an inviteCalendarShare composable for a long calendar name in Japanese script, reusing
 * the preview image, its description, the member-count resource and four options.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object ComposableSingletonsInviteCalendarShareKt12 {
    @JvmField
    val instance: @Composable (() -> Unit) = { Content() }

    @Composable
    private fun Content() {
        // Only calendarName differs from Kt1 and Kt10; every option selection is dropped by the
        // empty onOptionSelected lambda.
        inviteCalendarShare(
            calendarName = "とても長い我が家と親戚たちのためのイベントカレンダー",
            previewImage = R.drawable.img_invite_calendar_share,
            previewImageDescription = R.string.calendar_invite_preview,
            memberCountDescription = R.string.invite_calendar_member_description,
            options = listOf(SnsShareOption.NAVER, SnsShareOption.KAKAO, SnsShareOption.LINK_COPY, SnsShareOption.MORE),
            onOptionSelected = {},
        )
    }
}
