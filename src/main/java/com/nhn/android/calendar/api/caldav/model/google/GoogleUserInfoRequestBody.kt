/*
 * Simple XML maps this class to a PROPFIND body asking for the user's CalDAV principal properties.
 * The D:propfind root is in the DAV: namespace. Each property is written under one shared D:prop
 * element in the CalDAV namespace with the C prefix. The fields default to empty strings, so the
 * serialized elements have no content.
 */
package com.nhn.android.calendar.api.caldav.model.google

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class GoogleUserInfoRequestBody {

    /**
     * required = false lets Simple XML read a response even when this element is absent.
     */
    @Element(name = "calendar-user-address-set", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var calendarUserAddressSet = ""

    @Element(name = "calendar-home-set", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var calendarHomeSet = ""

    /**
     * The element name's mixed case, "URL", is serialized exactly as written.
     */
    @Element(name = "schedule-inbox-URL", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var scheduleInboxUrl = ""

    @Element(name = "schedule-outbox-URL", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var scheduleOutboxUrl = ""

    @Element(name = "common-name", required = false)
    @Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @Path("D:prop")
    var commonName = ""
}
