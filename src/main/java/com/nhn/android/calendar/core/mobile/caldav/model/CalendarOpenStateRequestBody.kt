/*
 * Serializes a WebDAV propertyupdate body that sets a calendar's navercal:opened flag, nested as
 * D:propertyupdate/D:set/D:prop/navercal:opened.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class CalendarOpenStateRequestBody(
    @field:Element(name = "opened")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var opened: Boolean
)
