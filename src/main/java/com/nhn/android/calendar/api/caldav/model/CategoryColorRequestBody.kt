/*
 * Builds a propfind request that names the category-order and category-name properties for the
 * server to return.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CategoryColorRequestBody {
    /**
     * The default 0 is written as this element's text, because the request only names the property
     * and sends no real order.
     */
    @field:Element(name = "category-order", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryOrder = 0

    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryName = ""
}
