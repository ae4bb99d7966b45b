package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.decodeUrl
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData

class TodoIcsListModelConverter : ResponseModelConverter<FullSyncResponseBody, List<TodoCalDavSimpleData>> {
    override fun convert(responseBody: FullSyncResponseBody): List<TodoCalDavSimpleData> {
        // One entry per response, in the same order; only ics is URL-decoded, and href and etag
        // pass through unchanged.
        return responseBody.responses.map {
            TodoCalDavSimpleData(
                href = it.href,
                ics = it.ics.decodeUrl(),
                eTag = it.etag,
            )
        }
    }
}
