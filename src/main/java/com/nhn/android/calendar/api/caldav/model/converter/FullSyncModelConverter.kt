/*
 * Converts a full listing response into the same simple event list type that
 * CollectionSyncModelConverter produces, so both sync paths yield entries with status code,
 * decoded href and etag.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleData
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.api.caldav.model.FullSyncResponseBody
import com.nhn.android.calendar.support.extensions.toUrlDecode

class FullSyncModelConverter : ResponseModelConverter<FullSyncResponseBody, EventCalDavSimpleDataList> {

    override fun convert(responseBody: FullSyncResponseBody): EventCalDavSimpleDataList =
        EventCalDavSimpleDataList(syncToken = "").apply {
            responseBody.responses.forEach {
                add(
                    EventCalDavSimpleData(
                        statusCode = it.statusCode,
                        href = it.href.toUrlDecode(),
                        etag = it.etag,
                    )
                )
            }
        }
}
