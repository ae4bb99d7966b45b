/*
 * Calls inviteCalendarShare once with fixed arguments: a long English title, the invite share
 * image, the invite title and member description resources, and four share options in the order
 * NAVER, KAKAO, LINK_COPY, MORE.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption

internal object `ComposableSingletons$InviteCalendarShareKt$14` {
    @Composable
    fun renderLongEnglishTitlePreview() {
        // onItemClick is an empty lambda, so tapping any of the four options has no effect here.
        inviteCalendarShare(
            title = "Extremely Long Family and Relatives Event Calendar",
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
