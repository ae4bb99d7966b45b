/*
 * Innermost element of a task-group update request, which the enclosing list and request body
 * build from their own constructor values. The name is written as CDATA, so characters such as <
 * or & pass through unescaped.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupUpdateElement(
    @field:Element(data = true, name = "task-group-name")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var groupName: String = "",

    @field:Element(name = "task-group-id")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var groupId: Long = 0
)
