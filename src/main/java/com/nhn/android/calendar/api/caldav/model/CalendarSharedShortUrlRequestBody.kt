/*
 * Builds a propfind request whose D:prop lists the shared-shorturl property, asking the server to
 * return that value.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CalendarSharedShortUrlRequestBody {
    @field:Element(name = "shared-shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var sharedShortUrl = ""
}
