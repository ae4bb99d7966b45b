/*
 * Serializes a D:propfind request that lists category-name and category-color under D:prop as the
 * properties to return.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class ColorGroupRequestBody {
    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryName: String = ""

    /**
     * Both fields stay empty because they only name the requested properties. The color is typed
     * String here, while ColorGroupListResponse reads it as Int.
     */
    @field:Element(name = "category-color", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryColor: String = ""
}
