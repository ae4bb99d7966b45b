/*
 * Reads the need-full-sync flag from a CalDAV multistatus reply at response/propstat/prop; strict
 * = false lets the parser skip every other element the reply carries.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Declares the prefixes that a multistatus reply may use; this class reads only the navercal
 * element.
 */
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
class NeedFullSyncResponseBody {
    /**
     * The element is required, so a reply without need-full-sync fails to parse instead of reading
     * as false.
     */
    @field:Path(value = "response/propstat/prop")
    @field:Element(name = "need-full-sync")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needFullSync: Boolean = false
}
