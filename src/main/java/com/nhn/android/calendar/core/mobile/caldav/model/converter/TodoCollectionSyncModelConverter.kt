package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.TodoCalDavSimpleDataList

internal class TodoCollectionSyncModelConverter : ResponseModelConverter<CollectionSyncResponseBody, TodoCalDavSimpleDataList> {

    override fun convert(responseBody: CollectionSyncResponseBody): TodoCalDavSimpleDataList {
        val list = TodoCalDavSimpleDataList(responseBody.syncToken)
        responseBody.responses.forEach {
            // An empty response still yields a list that holds the sync token but has no entries.
            list.add(
                TodoCalDavSimpleData(
                    statusCode = it.statusCode,
                    serverPath = it.href.toUrl(),
                    eTag = it.etag,
                )
            )
        }
        return list
    }
}
