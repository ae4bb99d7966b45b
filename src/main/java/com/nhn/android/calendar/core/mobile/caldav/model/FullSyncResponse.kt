/*
 * Holds one response entry of a multistatus reply: the resource href, its etag from propstat/prop
 * and the propstat status line. statusCode() turns that status text into a number through
 * CalDavUtils.parseStatusCode.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.mobile.caldav.utils.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class FullSyncResponse {
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    /**
     * Optional, so an entry without getetag keeps the empty default etag.
     */
    @field:Element(name = "getetag", required = false)
    @field:Path(value = "propstat/prop")
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    var etag: String = ""

    /**
     * Required, so an entry that lacks propstat/status fails deserialization of the whole reply.
     */
    @field:Element(name = "status")
    @field:Path(value = "propstat")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var status: String = ""

    fun statusCode(): Int {
        return CalDavUtils.parseStatusCode(status)
    }
}
