package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList

internal class TodoFullSyncModelConverter : ResponseModelConverter<FullSyncResponseBody, TodoCalDavSimpleDataList> {

    override fun convert(responseBody: FullSyncResponseBody): TodoCalDavSimpleDataList {
        // A full-sync response supplies no sync token, so the list is created with an empty one.
        val list = TodoCalDavSimpleDataList("")
        responseBody.responses.forEach {
            list.add(
                TodoCalDavSimpleData(
                    statusCode = it.statusCode(),
                    serverPath = it.href.toUrl(),
                    eTag = it.etag,
                )
            )
        }
        return list
    }
}
