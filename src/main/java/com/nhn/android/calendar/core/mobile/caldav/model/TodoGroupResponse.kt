/*
 * Maps one task group from the server's XML, in the calendar.naver.com namespace, to its id, order
 * and name. Id and order must be present for parsing to succeed; if the name is absent it stays
 * empty.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupResponse {
    @field:Element(name = "task-group-id")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var groupId: Long = 0

    @field:Element(name = "task-group-order")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var groupOrder: Int = 0

    @field:Element(name = "task-group-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var groupName: String = ""
}
