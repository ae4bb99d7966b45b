/*
 * Collects every D:response child of a multistatus reply into a list with one
 * CategoryColorListResponse per entry.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * 카테고리 색상 정보 응답 바디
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
class CategoryColorResponseBody {
    /**
     * inline = true means the response elements sit directly under multistatus with no wrapper
     * element. required = false lets a reply with no entries parse into an empty list, while a
     * malformed entry still fails because its own fields are required.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: MutableList<CategoryColorListResponse> = mutableListOf()
}
