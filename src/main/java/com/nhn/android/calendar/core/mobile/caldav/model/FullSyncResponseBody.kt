/*
 * Maps the multistatus reply of a full sync onto a list of FullSyncResponse entries, one per
 * response element. The full namespace list resolves each prefix a reply may use, and strict =
 * false skips elements with no matching field.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.example/"),
)
class FullSyncResponseBody {
    /**
     * inline = true reads the response elements directly under multistatus, with no wrapper
     * element. required = false means a reply with no entries leaves the empty default list.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: List<FullSyncResponse> = arrayListOf()
}
