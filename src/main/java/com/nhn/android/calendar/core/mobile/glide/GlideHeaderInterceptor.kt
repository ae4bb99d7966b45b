/*
 * Adds account and event headers to outgoing image requests, but only for hosts that
 * CookieHostPolicy allows; requests to any other host go out with their cookie headers stripped.
 * For an allowed host, it extracts the file UUID from the URL and looks up the event that owns
 * that file. It then adds that event's calendar id and iCal uid, each only when non-empty.
 */
package com.nhn.android.calendar.core.mobile.glide

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.config.CookieHostPolicy
import com.nhn.android.calendar.core.mobile.network.ApiHeaders
import com.nhn.android.calendar.core.mobile.network.CloudUrls
import com.nhn.android.calendar.core.network.interceptor.stripCookieHeaders
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.event.Event
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Glide 에서 OkHttp 를 사용해 Request 에 대한 [Event] 기반 헤더를 추가해주는 Interceptor
 *
 * - 외부에 헤더 값이 노출되면 안되기 때문에 허용된 호스트에 대해서만 이 헤더를 붙여야 함.
 */
class GlideHeaderInterceptor : Interceptor {

    /**
     * ScheduleBO is created on first use, so requests to disallowed hosts never create it.
     */
    private val scheduleBOLazy = lazy { ScheduleBO() }
    private val scheduleBO by scheduleBOLazy

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if (!CookieHostPolicy.isAllowedCookieHost(url)) {
            Timber.i("허용 호스트가 아니라 쿠키 미전송 - url : $url")
            return chain.proceed(request.stripCookieHeaders())
        }
        val requestUuid = CloudUrls.getFileUUidFromUrl(url)
        // When no event matches the file, event is null and only the common headers are sent.
        val event: Event? = scheduleBO.getEventByFile(requestUuid)

        // header replaces any existing value with the same name instead of adding a second one.
        val builder = request.newBuilder()
            .header("Cookie", ApiHeaders.cookie())
            .header("x-cal-uid", ApiHeaders.uid())
            .header("User-Agent", ApiHeaders.userAgent())
            .header("NaverAppInfo", ApiHeaders.naverAppInfo())
        event?.let {
            val schedulePath = it.schedulePath
            val scheduleId = it.scheduleId
            val calendarId: String = CalDavPathUtils.getCalendarId(schedulePath, scheduleId)
            if (calendarId.isNotEmpty()) {
                builder.header("x-cal-cid", calendarId)
            }
            if (scheduleId.isNotEmpty()) {
                builder.header("x-cal-icaluid", scheduleId)
            }
        }
        return chain.proceed(builder.build())
    }
}
