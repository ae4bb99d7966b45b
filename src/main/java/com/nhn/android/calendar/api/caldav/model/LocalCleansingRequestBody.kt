/*
 * Serialises a propfind naming the navercal need-local-cleansing property under D:prop; the empty
 * value only marks the property to fetch.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class LocalCleansingRequestBody {
    @field:Element(name = "need-local-cleansing", required = false)
    @field:Path("D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needLocalCleansing: String = ""
}
