/*
 * Puts one task-group element, built at construction from the given name and id, inside the
 * task-group-list element of a property update.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TodoGroupUpdateList(val todoGroupName: String, val groupId: Long) {
    @field:Element(name = "task-group")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroup = TodoGroupUpdateElement(todoGroupName, groupId)
}
