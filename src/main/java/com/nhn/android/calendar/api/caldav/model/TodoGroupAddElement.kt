/*
 * Describes one task group to create. The name is written as CDATA, so characters such as < or &
 * pass through unescaped, and an empty create element follows it.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupAddElement {

    @field:Element(data = true, name = "task-group-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroupName: String

    @field:Element(required = false, name = "create")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var create: String = ""

    constructor(todoGroupName: String = "") {
        taskGroupName = todoGroupName
    }
}
