/*
 * Serializes a PROPFIND body that requests navercal category-ctag under D:prop. Its annotations
 * match CategoryColorCTagRequestBody, so both classes produce the same XML.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 카테고리 그룹 변경 감지 관련 요청 바디
 */
@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class ColorGroupCTagRequestBody {
    @field:Element(name = "category-ctag", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var categoryColorCTag: String = ""
}
