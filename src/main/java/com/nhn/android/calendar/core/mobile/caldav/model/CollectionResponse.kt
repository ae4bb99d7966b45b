/*
 * Maps one entry of a sync-collection reply: its href, an optional ETag, and a status that may
 * appear either at the response level or inside propstat. effectiveStatus prefers the propstat
 * status and falls back to the response-level one. statusCode then turns the chosen status line
 * into an integer through CalDavUtils.parseStatusCode.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.mobile.caldav.utils.CalDavUtils
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 캘린더, 카테고리 색상 distinct 관련 응답 바디
 */
@Root(strict = false)
class CollectionResponse {
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("propstat/prop")
    var etag: String = ""

    @field:Element(name = "status", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var propstatStatus: String = ""

    /**
     * This field and propstatStatus use the same element name, and only the Path on the other
     * field keeps them apart, so this field reads only a status placed directly under response.
     */
    @field:Element(name = "status", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var status: String = ""

    // propstat 상태가 있으면 우선 사용
    val effectiveStatus: String
        get() = if (propstatStatus.isNotEmpty()) propstatStatus else status

    /**
     * For example, with propstatStatus empty and status set to "HTTP/1.1 404 Not Found",
     * effectiveStatus is that line, and the code is parsed from it.
     */
    val statusCode: Int
        get() = CalDavUtils.parseStatusCode(effectiveStatus)
}
