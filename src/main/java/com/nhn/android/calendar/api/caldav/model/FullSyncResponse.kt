/*
 * Maps one D:response of a calendar-query reply to its href, ETag and propstat status, with no
 * calendar data.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.api.caldav.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class FullSyncResponse {

    @Element(name = "href")
    @Namespace(reference = "DAV:", prefix = "D")
    var href: String = ""

    /**
     * Looked up in the calendarserver namespace rather than DAV:, and optional, so a missing value
     * leaves it empty.
     */
    @Element(name = "getetag", required = false)
    @Path("propstat/prop")
    @Namespace(reference = "http://calendarserver.org/ns/", prefix = "cs")
    var etag: String = ""

    @Element(name = "status")
    @Path("propstat")
    @Namespace(reference = "DAV:", prefix = "D")
    var status: String = ""

    /**
     * Gives the numeric status through CalDavUtils.parseStatusCode.
     */
    fun getStatusCode(): Int {
        return CalDavUtils.parseStatusCode(status)
    }
}
