package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Adds the navercal task-group-list name to the PROPFIND. The empty value is never meant as data.
 */
@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class TodoCalendarPropertyRequestBody : CalendarPropertyRequestBody() {

    @field:Element(name = "task-group-list")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var taskGroupList: String = ""

}
