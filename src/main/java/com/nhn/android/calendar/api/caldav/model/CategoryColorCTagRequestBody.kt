/*
 * Builds a propfind request that names only the category-ctag property, so the reply carries that
 * single tag.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CategoryColorCTagRequestBody {
    @field:Element(name = "category-ctag", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryCtag = ""
}
