/*
 * Calls inviteCalendarShare once with a short Korean title and img_invite_calendar_public as the
 * image, unlike the other title files, which pass img_invite_calendar_share; the title and
 * description resources and the four options match theirs.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object `ComposableSingletons$InviteCalendarShareKt$8` {
    @Composable
    fun renderPublicCalendarPreview() {
        // Taps are ignored through the empty onItemClick lambda.
        inviteCalendarShare(
            title = "공개 캘린더",
            imageRes = R.drawable.img_invite_calendar_public,
            titleRes = R.string.calendar_invite_preview,
            descriptionRes = R.string.invite_calendar_member_description,
            options = listOf(
                SnsShareOption.NAVER,
                SnsShareOption.KAKAO,
                SnsShareOption.LINK_COPY,
                SnsShareOption.MORE,
            ),
            onItemClick = { },
        )
    }
}
