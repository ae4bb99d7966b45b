/*
 * Reads one D:response of a sync reply: its href, the etag and status nested under propstat, and a
 * status placed directly under the response. getStatusCode chooses the effective status line and
 * passes it to CalDavUtils.parseStatusCode.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.api.caldav.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class CollectionResponse {

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    /**
     * A missing element keeps the empty-string default, and getEffectiveStatus depends on that
     * default.
     */
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("propstat/prop")
    var etag: String = ""

    /**
     * This shares the element name status with the field below, and the Path is what separates
     * propstat/status from the response-level status.
     */
    @field:Element(name = "status", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var propStatus: String = ""

    @field:Element(name = "status", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var status: String = ""

    // The propstat status wins over the response-level status when present
    fun getEffectiveStatus(): String {
        return if (propStatus.isNotEmpty()) {
            propStatus
        } else {
            status
        }
    }

    /**
     * Example: with propStatus empty and status "HTTP/1.1 404 Not Found", parseStatusCode receives
     * the 404 line.
     */
    fun getStatusCode(): Int {
        val effectiveStatus = getEffectiveStatus();
        return CalDavUtils.parseStatusCode(effectiveStatus);
    }
}
