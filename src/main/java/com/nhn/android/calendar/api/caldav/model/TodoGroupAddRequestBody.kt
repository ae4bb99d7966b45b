package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * propertyupdate whose D:set/D:prop carries task-group-list with one group. The D:set path is what
 * separates it from the delete body.
 */
@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propertyupdate")
class TodoGroupAddRequestBody(val todoGroupName: String) {
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:set/D:prop")
    var taskGroupList: TodoGroupAddList = TodoGroupAddList(todoGroupName)
}
