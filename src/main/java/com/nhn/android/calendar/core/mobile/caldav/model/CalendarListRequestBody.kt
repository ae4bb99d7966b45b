/*
 * Builds the body of a WebDAV PROPFIND request that asks for five calendar properties. @Path nests
 * every field under D:prop, and the fields are left empty, so each is written as an empty element
 * that names a wanted property. The root is propfind in DAV:, and every field is optional.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class CalendarListRequestBody {

    @field:Element(name = "displayname", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var displayName = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("D:prop")
    var calendarType = ""

    /**
     * getctag sits in the calendarserver namespace, not DAV:. This mix works under one D:prop
     * because each field declares its own prefix.
     */
    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("D:prop")
    var ctag = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var syncToken = ""

    @field:Element(name = "current-user-privilege-set", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var currentUserPrivilegeSet = ""
}
