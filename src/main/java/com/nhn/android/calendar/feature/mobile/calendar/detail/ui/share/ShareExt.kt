/*
 * Turns a chosen SNS share option into a share action for a calendar, with one entry point for a
 * public calendar link and one for an invitation to a shared calendar. Each builds a text message
 * first and then branches on the option. Kakao gets a card built from string resources and the
 * URL's last segment, and NAVER is handed to the caller's navigation callback. The remaining
 * options wrap the text in an SnsShareMessage and call share with the context.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui.share

import android.content.Context
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption
import com.nhn.android.calendar.core.mobile.uilogic.support.ShareMessage
import com.nhn.android.calendar.core.ui.connect.model.SnsShareMessage
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo

/**
 * Shares a public calendar link; BLOG has its own branch here, and any option not listed falls
 * back to the default share.
 */
internal fun SnsShareOption.shareCalendarPublic(
    context: Context,
    calendarName: String,
    shareUrl: String,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
) {
    // Built before the branch and used by the SMS, BAND, BLOG and default cases.
    val shareMessage = ShareMessage.Calendar.getCalendarOpenMessage(context, calendarName, shareUrl)

    when (this) {
        // For a URL ending in /abc the key is abc; split always yields at least one element, so a
        // trailing slash gives an empty key rather than skipping the share.
        SnsShareOption.KAKAO -> {
            // Kakao share uses the last path segment of the share URL.
            shareUrl.split("/").lastOrNull()?.let { requestKey ->
                SnsShareMessage.Kakao(
                    title = context.getString(R.string.public_calendar_share_msg),
                    content = calendarName,
                    path = requestKey,
                    thumbnail = "https://cdn.example/static/calendar/m/og_calendar_public_20260513.png",
                    button = context.getString(R.string.public_calendar_share_btn),
                ).share(context)
            }
        }

        SnsShareOption.SMS -> {
            SnsShareMessage.Sms(shareMessage).share(context)
        }

        // NAVER shares nothing directly; the caller gets the URL and name and decides where to go,
        // with isShareCalendar false marking a public link.
        SnsShareOption.NAVER -> {
            navigateToNaverFriends(
                NaverFriendsInfo(
                    shareUrl = shareUrl,
                    calendarName = calendarName,
                    isShareCalendar = false,
                ),
            )
        }

        SnsShareOption.BAND -> {
            SnsShareMessage.Band(shareMessage, packageName).share(context)
        }

        SnsShareOption.BLOG -> {
            SnsShareMessage.Blog(shareMessage, packageName).share(context)
        }

        else -> {
            SnsShareMessage.Default(shareMessage, packageName).share(context)
        }
    }
}

/**
 * Same dispatch for an invitation to a shared calendar, using the invitation message, strings and
 * thumbnail; there is no BLOG case, so BLOG goes to the default share.
 */
internal fun SnsShareOption.shareCalendarInvitation(
    context: Context,
    calendarName: String,
    shareUrl: String,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
) {
    val shareMessage = ShareMessage.Calendar.getCalendarShareMessage(context, calendarName, shareUrl)

    when (this) {
        SnsShareOption.KAKAO -> {
            // Kakao share uses the last path segment of the share URL.
            shareUrl.split("/").lastOrNull()?.let { requestKey ->
                SnsShareMessage.Kakao(
                    title = context.getString(R.string.shared_calendar_invitation_msg),
                    content = calendarName,
                    path = requestKey,
                    thumbnail = "https://cdn.example/static/calendar/m/og_calendar_share_20260513.png",
                    button = context.getString(R.string.shared_calendar_invitation_btn),
                ).share(context)
            }
        }

        SnsShareOption.SMS -> {
            SnsShareMessage.Sms(shareMessage).share(context)
        }

        // isShareCalendar true is the only difference from the public variant's NAVER branch.
        SnsShareOption.NAVER -> {
            navigateToNaverFriends(
                NaverFriendsInfo(
                    shareUrl = shareUrl,
                    calendarName = calendarName,
                    isShareCalendar = true,
                ),
            )
        }

        SnsShareOption.BAND -> {
            SnsShareMessage.Band(shareMessage, packageName).share(context)
        }

        else -> {
            SnsShareMessage.Default(shareMessage, packageName).share(context)
        }
    }
}
