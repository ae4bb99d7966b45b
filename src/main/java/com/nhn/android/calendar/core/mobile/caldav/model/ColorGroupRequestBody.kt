/*
 * Serializes a DAV propfind body whose D:prop lists category-name and category-color, naming the
 * two properties the server should return.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
internal class ColorGroupRequestBody {

    /**
     * Only the element names matter here. Both fields keep their empty defaults and sit under the
     * same D:prop element.
     */
    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var categoryName: String = ""

    @field:Element(name = "category-color", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:prop")
    var categoryColor: String = ""
}
