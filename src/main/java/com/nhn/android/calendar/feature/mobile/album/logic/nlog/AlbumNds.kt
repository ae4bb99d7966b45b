/*
 * Sends album screen logs through Nds. The log functions each fix an NdsEvents.Screen, or derive
 * feed or dual from a flag via ndsScreen, and pass the caller's category and action to
 * Nds.sendEvent. sendViewScreen and sendScreen report only a screen. The object holds no state, so
 * calls can come in any order.
 */
package com.nhn.android.calendar.feature.mobile.album.logic.nlog

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents

/** 캘린더 앨범 NDS 로그. */
object AlbumNds {
    /**
     * true maps to ALBUM_FEED_VIEW and false to ALBUM_DUAL_VIEW. sendViewScreen and logView both
     * use it, so one flag always picks the same screen for views and events.
     */
    private fun ndsScreen(isFeedView: Boolean): NdsEvents.Screen =
        if (isFeedView) NdsEvents.Screen.ALBUM_FEED_VIEW else NdsEvents.Screen.ALBUM_DUAL_VIEW

    /** 현재 뷰(피드/듀얼)의 화면을 전송한다. */
    fun sendViewScreen(isFeedView: Boolean) = Nds.sendScreen(ndsScreen(isFeedView))

    // 화면별 래퍼 — 호출부가 카테고리·액션만 넘긴다.
    fun logDualView(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_DUAL_VIEW, category, action)
    fun logFeedView(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_FEED_VIEW, category, action)
    /**
     * Use this when the view kind is only known at run time. logView(true, c, a) sends the same
     * event as logFeedView(c, a).
     */
    fun logView(isFeedView: Boolean, category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(ndsScreen(isFeedView), category, action)
    fun logOnboarding(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_ONBOARDING, category, action)
    fun logOnboardingDevicePhoto(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_ONBOARDING_DEVICE_PHOTO, category, action)
    fun logImageViewer(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_IMAGE_VIEWER, category, action)
    fun logAttach(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_ATTACH, category, action)
    /**
     * Takes any screen, unlike sendViewScreen, which covers only the two view screens.
     */
    fun sendScreen(screen: NdsEvents.Screen) = Nds.sendScreen(screen)
    fun logSettings(category: NdsEvents.Category, action: NdsEvents.Action) =
        Nds.sendEvent(NdsEvents.Screen.ALBUM_SETTINGS, category, action)
}
