package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData

class TodoIcsListModelConverter : ResponseModelConverter<FullSyncResponseBody, List<TodoCalDavSimpleData>> {
    override fun convert(responseBody: FullSyncResponseBody): List<TodoCalDavSimpleData> {
        // One entry per response, in the same order; the href is URL-decoded into the server path,
        // and the etag passes through unchanged.
        return responseBody.responses.map {
            TodoCalDavSimpleData(
                statusCode = it.statusCode(),
                serverPath = it.href.toUrl(),
                eTag = it.etag,
            )
        }
    }
}
