/*
 * Reads one D:response of a color-group listing: the href directly under the response, plus the
 * category color, name and status nested in propstat.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class ColorGroupListResponse {
    /**
     * None of the four elements sets required = false, so a response missing any of them fails the
     * parse. The category-color text must be numeric.
     */
    @field:Element(name = "category-color")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryColor: Int = 0

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "category-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryName: String = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var status: String = ""
}
