/*
 * Maps one D:response entry of a multistatus reply to the resource href, its ETag and
 * calendar-data under propstat/prop, and the propstat status line. The root is not strict, so
 * elements not mapped here are skipped.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.api.caldav.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class EventDetailResponse {

    @Element(name = "href")
    @Namespace(reference = "DAV:", prefix = "D")
    var href: String = ""

    @Element(name = "getetag", required = false)
    @Path("propstat/prop")
    @Namespace(reference = "DAV:", prefix = "D")
    var etag: String = ""

    @Element(name = "status")
    @Path("propstat")
    @Namespace(reference = "DAV:", prefix = "D")
    var status: String = ""

    /**
     * Optional, so a response without calendar-data keeps the empty default.
     */
    @Element(data = true, name = "calendar-data", required = false)
    @Path("propstat/prop")
    @Namespace(reference = "urn:ietf:params:xml:ns:caldav", prefix = "C")
    var calendarData: String = ""

    /**
     * Turns the raw status text into a number through CalDavUtils.parseStatusCode, so callers
     * never parse the text themselves.
     */
    fun getStatusCode(): Int {
        return CalDavUtils.parseStatusCode(status)
    }
}
