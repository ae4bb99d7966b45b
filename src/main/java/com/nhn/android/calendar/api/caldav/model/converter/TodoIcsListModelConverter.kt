package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.support.extensions.toUrlDecode
import com.nhn.android.calendar.sync.flow.schedule.todo.TodoCalDavSimpleData

class TodoIcsListModelConverter : ResponseModelConverter<FullSyncResponseBody, List<TodoCalDavSimpleData>> {

    /**
     * Reads the same FullSyncResponseBody as full event sync but returns a plain list with no sync
     * token.
     */
    override fun convert(responseBody: FullSyncResponseBody): List<TodoCalDavSimpleData> =
        responseBody.responses.map {
            TodoCalDavSimpleData(
                statusCode = it.statusCode,
                href = it.href.toUrlDecode(),
                etag = it.etag,
            )
        }
}
