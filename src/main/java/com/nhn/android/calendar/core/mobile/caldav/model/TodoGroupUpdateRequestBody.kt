/*
 * Builds a DAV propertyupdate body that renames a task group. The name and id pass down from this
 * class to the list and then to the element, giving set/prop/task-group-list/task-group with name
 * and id inside.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class TodoGroupUpdateRequestBody(
    val todoGroupName: String,
    val groupId: Long
) {
    /**
     * The path creates the D:set and D:prop wrappers, so the list needs no wrapper classes of its
     * own.
     */
    @field:Path("D:set/D:prop")
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var taskGroupList = TodoGroupUpdateList(todoGroupName, groupId)
}
