/*
 * Serializes a DAV set element carrying a new category name and color, both taken from the
 * constructor arguments.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "set")
@Namespace(prefix = "D", reference = "DAV:")
internal class ColorGroupUpdateRequestBody(
    colorName: String,
    categoryColor: Int,
) {
    /**
     * Written as CDATA, so characters such as < or & in the name need no escaping.
     */
    @field:Element(name = "category-name", data = true)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryName: String = colorName

    @field:Element(name = "category-color")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryColor: Int = categoryColor
}
