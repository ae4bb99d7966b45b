package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Wraps exactly one task-group. The name passed in becomes its task-group-name.
 */
class TodoGroupAddList(val todoGroupName: String) {
    @field:Element(name = "task-group")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroup: TodoGroupAddElement = TodoGroupAddElement(todoGroupName)
}
