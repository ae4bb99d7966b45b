/*
 * Builds a D:prop element that holds the name and colour of a category to be added.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * 카테고리 추가 요청 바디
 */
@Root(name = "prop")
@Namespace(prefix = "D", reference = "DAV:")
class ColorGroupAddRequestBody(
    colorName: String,
    categoryColor: Int,
) {
    /**
     * data = true writes the name inside a CDATA section, so characters such as < or & in user
     * text are not entity-escaped. The colour is written as its decimal Int text.
     */
    @field:Element(name = "category-name", data = true)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryName: String = colorName

    @field:Element(name = "category-color")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryColor: Int = categoryColor
}
