/*
 * Builds a PROPFIND body whose D:prop names the shorturl element of the custom calendar namespace.
 * The element's text is empty by default, so it only requests the property.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class TimetableShortUrlRequestBody {
    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var shortUrl: String = ""
}
