package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Same propertyupdate root as the add body, but under D:remove/D:prop. This asks the server to
 * remove the selected group rather than set one.
 */
@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propertyupdate")
class TodoGroupDeleteRequestBody(val todoGroupId: Long) {
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:remove/D:prop")
    var taskGroupList: TodoGroupDeleteList = TodoGroupDeleteList(todoGroupId)
}
