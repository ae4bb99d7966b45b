/*
 * Calls inviteCalendarShare once with fixed arguments: a long title in Traditional Chinese
 * characters, the same image, title and description resources as the Simplified Chinese file, and
 * the same four share options.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object `ComposableSingletons$InviteCalendarShareKt$5` {
    @Composable
    fun renderTraditionalChinesePreview() {
        // The empty onItemClick lambda makes every option tap a no-op.
        inviteCalendarShare(
            title = "為我們家庭和親戚們準備的超長活動日曆",
            imageRes = R.drawable.img_invite_calendar_share,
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
