/*
 * Builds a Simple XML propfind request for a user's CalDAV principal data: address set, home set,
 * the schedule inbox and outbox, and the common name. It is serialized the same way as the
 * calendar property request.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.google

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(reference = "DAV:", prefix = "D")
@Root(name = "propfind")
class GoogleUserInfoRequestBody {
    /**
     * All five properties use the CalDAV namespace with prefix C. Only the root and the prop path
     * are in DAV:.
     */
    @Path("D:prop")
    @Element(name = "calendar-user-address-set", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarUserAddressSet: String = ""

    @Path("D:prop")
    @Element(name = "calendar-home-set", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarHomeSet: String = ""

    /**
     * The element name keeps the uppercase URL suffix exactly as written, because XML element
     * names are case-sensitive.
     */
    @Path("D:prop")
    @Element(name = "schedule-inbox-URL", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var scheduleInboxUrl: String = ""

    @Path("D:prop")
    @Element(name = "schedule-outbox-URL", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var scheduleOutboxUrl: String = ""

    @Path("D:prop")
    @Element(name = "common-name", required = false)
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var commonName: String = ""
}
