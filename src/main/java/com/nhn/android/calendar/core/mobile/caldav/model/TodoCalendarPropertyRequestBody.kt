/*
 * Builds a PROPFIND body that asks for the task-group-list element of the custom calendar
 * namespace under D:prop, alongside whatever BaseCalendarPropertyRequestBody contributes.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class TodoCalendarPropertyRequestBody : BaseCalendarPropertyRequestBody() {
    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var taskGroupList: String = ""
}
