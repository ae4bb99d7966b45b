/*
 * Parses a sync-collection reply into a list of CollectionResponse entries and the new sync-token
 * that sits directly under multistatus. Both parts are optional, so a reply missing either one
 * still deserializes.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * 캘린더, 카테고리 색상 distinct 관련 응답 바디
 */
@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
class CollectionSyncResponseBody {
    /**
     * This is an inline list: each D:response under the root becomes one entry, and with no
     * responses the list stays empty.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: MutableList<CollectionResponse> = mutableListOf()

    /**
     * If the reply carries no sync-token, the field keeps its empty default instead of causing a
     * parse failure.
     */
    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncToken: String = ""
}
