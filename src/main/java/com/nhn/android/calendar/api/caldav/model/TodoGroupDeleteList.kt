package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Wraps the id in a navercal select element naming the one group to act on.
 */
class TodoGroupDeleteList(val todoGroupId: Long) {
    @field:Element(name = "select")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var select: TodoGroupDeleteElement = TodoGroupDeleteElement(todoGroupId)
}
