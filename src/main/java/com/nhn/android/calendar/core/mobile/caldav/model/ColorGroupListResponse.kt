/*
 * Maps one response entry of a multistatus reply. It reads the href, the propstat status line, and
 * the category name and color found under propstat/prop, while non-strict parsing skips unmapped
 * siblings.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
internal class ColorGroupListResponse {

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat")
    var status: String = ""

    @field:Element(name = "category-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "propstat/prop")
    var categoryName: String = ""

    /**
     * Parsed as an Int, so non-numeric color text fails the whole deserialization. Like the other
     * three fields, it is required.
     */
    @field:Element(name = "category-color")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "propstat/prop")
    var categoryColor: Int = 0
}
