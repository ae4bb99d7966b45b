/*
 * Maps one response entry of a category listing. href sits directly under the entry, while order,
 * name and status sit under its propstat.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class CategoryColorListResponse {
    /**
     * Required, as are href and status. Only categoryName may be missing, and in that case it
     * stays empty.
     */
    @field:Element(name = "category-order")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryOrder = 0

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href = ""

    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryName = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var status = ""
}
