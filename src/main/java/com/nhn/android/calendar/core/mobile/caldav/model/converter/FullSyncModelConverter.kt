package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.model.FullSyncResponseBody

internal class FullSyncModelConverter : ResponseModelConverter<FullSyncResponseBody, EventCalDavSimpleDataList> {

    override fun convert(responseBody: FullSyncResponseBody): EventCalDavSimpleDataList {
        // No sync token is taken from a full-sync response. Each entry holds the status code, the
        // decoded href and the ETag.
        val list = EventCalDavSimpleDataList("")
        responseBody.responses.forEach {
            list.add(
                EventCalDavSimpleData(
                    statusCode = it.statusCode(),
                    schedulePath = it.href.toUrl(),
                    eTag = it.etag,
                )
            )
        }
        return list
    }
}
