/*
 * Maps one multistatus response entry for an event: its href, its propstat status line, and
 * optionally its etag and calendar data. The numeric status is derived from the status line.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.mobile.caldav.utils.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class EventDetailResponse {

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat")
    var status: String = ""

    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat/prop")
    var etag: String = ""

    /**
     * Read as text that may arrive as CDATA. Absent data leaves the empty default rather than
     * failing.
     */
    @field:Element(name = "calendar-data", data = true, required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path(value = "propstat/prop")
    var calendarData: String = ""

    /**
     * Recomputed by CalDavUtils.parseStatusCode from the current status string on each read.
     */
    val statusCode: Int
        get() = CalDavUtils.parseStatusCode(status)
}
