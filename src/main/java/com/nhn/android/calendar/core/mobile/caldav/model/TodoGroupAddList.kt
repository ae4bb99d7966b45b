package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Wraps one task-group element built from the given name.
 */
class TodoGroupAddList(val todoGroupName: String) {
    @field:Element(name = "task-group")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroup: TodoGroupAddElement = TodoGroupAddElement(todoGroupName)
}
