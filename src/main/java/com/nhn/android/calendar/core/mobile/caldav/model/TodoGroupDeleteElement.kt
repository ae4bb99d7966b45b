/*
 * Carries the id of the task group to remove as task-group-id; the id is 0 when none is passed.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupDeleteElement(
    taskGroupId: Long = 0
) {

    @field:Element(name = "task-group-id")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroupId: Long = taskGroupId
}
