/*
 * Builds a PROPFIND body that requests just the navercal category-ctag property, placed inside
 * D:prop, with the field value written as the element text.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 카테고리 색상 변경 확인 요청 바디
 */
@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CategoryColorCTagRequestBody {
    @field:Element(name = "category-ctag", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryColorCTag: String = ""
}
