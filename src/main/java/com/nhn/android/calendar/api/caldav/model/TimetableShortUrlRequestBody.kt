/*
 * Builds a PROPFIND body that names the shorturl property under D:prop. The empty default is
 * enough, because the request only sends the element name.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class TimetableShortUrlRequestBody {

    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var shortUrl: String = ""

}
