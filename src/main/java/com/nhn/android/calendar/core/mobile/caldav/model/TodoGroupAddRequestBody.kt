package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Produces D:propertyupdate/D:set/D:prop/navercal:task-group-list/navercal:task-group holding the
 * new name. Only one group is added per request.
 */
@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class TodoGroupAddRequestBody(
    val todoGroupName: String
) {
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:set/D:prop")
    var taskGroupList: TodoGroupAddList = TodoGroupAddList(todoGroupName)
}
