/*
 * Builds a D:set element that carries a category's name and order, each as a navercal child
 * element.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * 카테고리 색상 변경 요청 바디
 */
@Root(name = "set")
@Namespace(prefix = "D", reference = "DAV:")
class CategoryColorUpdateRequestBody(
    categoryName: String,
    categoryOrder: Int,
) {
    /**
     * The constructor arguments seed annotated fields because Simple XML serializes the fields,
     * not the parameters. Both elements are required and non-null, so both are written each time
     * the object is serialized.
     */
    @field:Element(name = "category-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryName: String = categoryName

    @field:Element(name = "category-order")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var categoryOrder: Int = categoryOrder
}
