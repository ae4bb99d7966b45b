/*
 * Converts an incremental collection sync response into a list of simple event entries, keeping
 * the server's sync token on the list. Each entry holds the entry's status code, URL-decoded href
 * and etag.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.CollectionSyncResponseBody
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleData
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.support.extensions.toUrlDecode

class CollectionSyncModelConverter : ResponseModelConverter<CollectionSyncResponseBody, EventCalDavSimpleDataList> {

    override fun convert(responseBody: CollectionSyncResponseBody): EventCalDavSimpleDataList =
        EventCalDavSimpleDataList(syncToken = responseBody.syncToken).apply {
            // Entries keep the response order, and every entry is added whatever its status code,
            // since nothing here filters them.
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
