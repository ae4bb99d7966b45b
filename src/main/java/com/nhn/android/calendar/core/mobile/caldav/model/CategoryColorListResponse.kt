/*
 * Maps one DAV response entry of the category colour list, reading href directly under the entry
 * and reading the order, name and status from its propstat block.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 카테고리 색상 목록 응답 항목
 */
@Root(strict = false)
class CategoryColorListResponse {
    /**
     * category-order is required and parsed as an Int, so a missing or non-numeric value fails the
     * whole list parse. Of these fields, only category-name may be absent, and then it stays
     * empty.
     */
    @field:Element(name = "category-order")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryOrder: Int = 0

    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "category-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var categoryName: String = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var status: String = ""
}
