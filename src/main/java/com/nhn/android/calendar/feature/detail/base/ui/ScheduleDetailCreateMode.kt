/*
 * Closed set of ways into the schedule detail screen; each case carries just what its entry needs,
 * such as an event id, event data to edit or URL scheme values, while Write carries nothing.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import com.nhn.android.calendar.core.mobile.deeplink.UrlSchemeData
import com.nhn.android.calendar.legacy.model.db.event.EventData

sealed class ScheduleDetailCreateMode {
    object Write : ScheduleDetailCreateMode()

    data class WriteUrlScheme(
        val urlSchemeData: UrlSchemeData,
    ) : ScheduleDetailCreateMode()

    data class AIScheduleEdit(
        val targetEventData: EventData,
    ) : ScheduleDetailCreateMode()

    data class ReadOrModify(
        val eventId: Long,
    ) : ScheduleDetailCreateMode()

    data class Copy(
        val eventId: Long,
    ) : ScheduleDetailCreateMode()

    /**
     * URL 스킴을 통해 진입한 경우
     */
    data class UrlScheme(
        val uId: String,
        val uriHost: String,
        val exceptionDate: String,
    ) : ScheduleDetailCreateMode()
}
