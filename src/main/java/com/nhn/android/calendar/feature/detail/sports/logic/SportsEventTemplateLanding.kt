package com.nhn.android.calendar.feature.detail.sports.logic

import android.content.Context
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator

/**
 * 스포츠 템플릿 카드의 외부 연결 URL을 in-app browser 로 연다.
 */
internal class SportsEventTemplateLanding(
    private val calendarNavigator: CalendarNavigator,
) {
    /**
     * Opens url unchanged. Chip urls already arrive trimmed and non-empty.
     */
    fun openUrl(context: Context, url: String) {
        calendarNavigator.startInAppBrowser(context, url)
    }
}
