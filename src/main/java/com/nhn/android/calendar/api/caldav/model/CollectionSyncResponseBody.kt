/*
 * Reads a sync-collection multistatus reply. Each D:response becomes a CollectionResponse, and the
 * D:sync-token child becomes syncToken. The namespace list declares the prefixes the reply may
 * use, and strict = false skips elements that have no matching field.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
@Root(name = "multistatus", strict = false)
class CollectionSyncResponseBody {

    /**
     * The entries sit directly under the root (inline), and a reply with no response children
     * leaves the list empty.
     */
    @field:ElementList(entry = "response", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responses: List<CollectionResponse> = ArrayList()

    /**
     * This keeps the empty default when the reply has no sync-token element.
     */
    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncToken: String = ""

}
