/*
 * Serializes a PROPFIND body that asks for category-order and category-name together.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 카테고리 색상 정보 요청 바디
 */
@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CategoryColorRequestBody {
    /**
     * Both fields share the D:prop path, so Simple XML writes them into one prop element. The
     * order is written as its Int text, with 0 as the default.
     */
    @field:Element(name = "category-order", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryOrder: Int = 0

    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryName: String = ""
}
