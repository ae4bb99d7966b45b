/*
 * Describes one task group to create. Its name is written as CDATA, so characters such as < or &
 * are not escaped. Because create has required = false, it may be absent when reading.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupAddElement(
    todoGroupName: String = ""
) {
    @field:Element(data = true, name = "task-group-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroupName: String = todoGroupName

    @field:Element(name = "create", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var create: String = ""
}
