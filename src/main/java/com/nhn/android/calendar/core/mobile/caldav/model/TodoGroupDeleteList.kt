package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Wraps the id in a navercal:select element inside task-group-list.
 */
class TodoGroupDeleteList(val groupId: Long) {
    @field:Element(name = "select")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var select: TodoGroupDeleteElement = TodoGroupDeleteElement(groupId)
}
