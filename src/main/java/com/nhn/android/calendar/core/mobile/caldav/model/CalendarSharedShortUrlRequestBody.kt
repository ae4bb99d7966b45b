/*
 * Serializes a PROPFIND body that asks only for the navercal shared-shorturl property. The Path
 * annotation nests it as propfind, then D:prop, then navercal:shared-shorturl.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 캘린더 개별 공유 주소 요청 바디
 */
@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CalendarSharedShortUrlRequestBody {
    @field:Element(name = "shared-shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var sharedShortUrl: String = ""
}
