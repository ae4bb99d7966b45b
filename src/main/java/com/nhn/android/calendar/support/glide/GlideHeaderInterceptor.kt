/*
 * For each outgoing request, takes a file UUID through CloudUrls.getFileUuid and looks up the
 * schedule event that owns that file. It then rebuilds the request with ApiHeaders values under
 * four fixed header names. When an event exists, it also adds the event's identifiers under
 * x-cal-cid and x-cal-icaluid before proceeding the chain.
 */
package com.nhn.android.calendar.support.glide

import com.nhn.android.calendar.api.ApiHeaders
import com.nhn.android.calendar.api.cloud.CloudUrls
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.support.CalDavPathUtils
import okhttp3.Interceptor
import okhttp3.Response

class GlideHeaderInterceptor: Interceptor {

    /**
     * Created on the first intercept and then reused by this interceptor instance.
     */
    private val scheduleBO: ScheduleBO by lazy { ScheduleBO() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val fileId = CloudUrls.getFileUuid(request.q().toString())

        val event = scheduleBO.getEventByFile(fileId)

        val newRequest = request.newBuilder()
            .n("Cookie", ApiHeaders.c())
            .n("x-cal-uid", ApiHeaders.h())
            .n("User-Agent", ApiHeaders.i())
            .n("NaverAppInfo", ApiHeaders.f())

        if (null != event) {
            val etag = CalDavPathUtils.getScheduleFileName(event.schedulePath, event.scheduleId)
            val icalUid = event.scheduleId

            // Empty identifiers are skipped rather than sent as blank values.
            if (etag.isNotEmpty()) {
                newRequest.n("x-cal-cid", etag)
            }

            if (icalUid.isNotEmpty()) {
                newRequest.n("x-cal-icaluid", icalUid)
            }
        }

        return chain.proceed(newRequest.build())
    }
}
