/*
 * Serializes a D:set element that carries a category name and order in the navercal namespace, as
 * the body of a property update.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "set")
class CategoryColorUpdateRequestBody(categoryName: String, categoryOrder: Int) {

    @field:Element(name = "category-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryName = categoryName

    /**
     * The Int is written as its decimal text.
     */
    @field:Element(name = "category-order")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryOrder = categoryOrder
}
