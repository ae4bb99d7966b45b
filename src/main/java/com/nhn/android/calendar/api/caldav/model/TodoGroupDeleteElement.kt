/*
 * Carries the id of the task group to delete; for id 42 it writes a task-group-id element with the
 * text 42.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupDeleteElement {
    @field:Element(name = "task-group-id")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroupId: Long

    constructor(todoGroupId: Long = 0L) {
        taskGroupId = todoGroupId
    }
}
