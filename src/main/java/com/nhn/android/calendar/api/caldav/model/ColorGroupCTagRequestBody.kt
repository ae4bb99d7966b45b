/*
 * Serializes a D:propfind request that asks for the navercal category-ctag property inside D:prop.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class ColorGroupCTagRequestBody {
    /**
     * Left empty because the element only names the property to fetch.
     */
    @field:Element(name = "category-ctag", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryCtag: String = ""
}
