/*
 * Serializes a D:prop element with a category name and a numeric color id in the navercal
 * namespace, as the body for adding a color group.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "prop")
class ColorGroupAddRequestBody(colorName: String, colorId: Int) {
    /**
     * data = true writes the name as a CDATA section, so characters such as < or & are sent
     * unescaped.
     */
    @field:Element(data = true, name = "category-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryName = colorName

    @field:Element(name = "category-color")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryColor = colorId
}
