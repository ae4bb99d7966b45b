package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList

internal class CollectionSyncModelConverter : ResponseModelConverter<CollectionSyncResponseBody, EventCalDavSimpleDataList> {

    override fun convert(responseBody: CollectionSyncResponseBody): EventCalDavSimpleDataList {
        // The list keeps the response's sync token for the next incremental request. Each entry
        // holds the status code, the decoded href and the ETag.
        val list = EventCalDavSimpleDataList(responseBody.syncToken)
        responseBody.responses.forEach {
            list.add(
                EventCalDavSimpleData(
                    statusCode = it.statusCode,
                    schedulePath = it.href.toUrl(),
                    eTag = it.etag,
                )
            )
        }
        return list
    }
}
