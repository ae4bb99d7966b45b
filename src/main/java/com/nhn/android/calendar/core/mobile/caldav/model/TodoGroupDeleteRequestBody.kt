/*
 * Builds a WebDAV propertyupdate body that puts task-group-list under D:remove/D:prop. The group
 * id is nested inside it as select/task-group-id, which asks for that group to be removed.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class TodoGroupDeleteRequestBody(
    val groupId: Long
) {
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:remove/D:prop")
    var taskGroupList: TodoGroupDeleteList = TodoGroupDeleteList(groupId)
}
