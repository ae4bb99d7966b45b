/*
 * Calls inviteCalendarShare once with fixed arguments: a long title in Simplified Chinese
 * characters, the invite share image, the invite title and member description resources, and four
 * share options.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object `ComposableSingletons$InviteCalendarShareKt$3` {
    @Composable
    fun renderChineseTitlePreview() {
        // onItemClick is an empty lambda, so selecting any option does nothing.
        inviteCalendarShare(
            title = "为我们家庭和亲戚们准备的超长活动日历",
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
