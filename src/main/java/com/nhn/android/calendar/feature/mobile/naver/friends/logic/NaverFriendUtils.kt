package com.nhn.android.calendar.feature.mobile.naver.friends.logic

import android.content.Context
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.network.api.friends.FriendsUrl
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.NaverBrowserSupport
import com.nhn.android.calendar.feature.mobile.naver.friends.ui.NaverFriendsActivity

object NaverFriendUtils {

    private const val MODE_PUBLIC_FRIEND_LIST = 20

    /**
     * @param calendarName 캘린더 이름
     * @param link 캘린더 공유 링크
     * @param isShareCalendar true면 모드 1, false면 모드 20으로 url을 생성
     */
    fun openFriendsActivity(
        context: Context,
        calendarName: String,
        link: String,
        isShareCalendar: Boolean,
    ) {
        val appId = NaverBrowserSupport.getAppId(context, "calendar")
        // Sharing a calendar uses mode 1, and any other use uses MODE_PUBLIC_FRIEND_LIST (20).
        val url = FriendsUrl.buildMultiSelectUrl(
            uri = AppConfig.friendsListUrl,
            mode = if (isShareCalendar) 1 else MODE_PUBLIC_FRIEND_LIST,
        )

        // The same isShareCalendar flag is passed on, so the mode and the notice that is sent
        // always switch together.
        NaverFriendsActivity.start(
            context = context,
            url = url,
            userAgent = appId,
            calendarName = calendarName,
            link = link,
            isShareCalendar = isShareCalendar,
        )
    }
}
