/*
 * Builds the XML body of a WebDAV propertyupdate request, the form PROPPATCH uses, that sets a
 * calendar's properties. Each constructor argument becomes one child of D:set/D:prop, mostly in
 * the navercal namespace, with the display name in DAV: and the description in the CalDAV
 * namespace. Only the media type has to be passed. The others fall back to defaults such as color
 * id 0 and both flags false, so a caller that omits one still sends that default to the server.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * strict = false only matters when reading. The display name is written as CDATA, so characters
 * such as < or & pass through unescaped, and a null description is left out of the written XML.
 */
@Root(name = "propertyupdate", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
open class BaseCalendarUpdateRequestBody(
    @field:Element(name = "alarm-media-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var alarmMediaType: String,

    @field:Element(name = "calendar-colorid")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var calendarColorId: Int = 0,

    @field:Element(name = "opened")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var opened: Boolean = false,

    @field:Element(name = "shared")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var shared: Boolean = false,

    @field:Element(name = "calendar-type")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "D:set/D:prop")
    var calendarType: String = "",

    @field:Element(name = "displayname", data = true)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "D:set/D:prop")
    var displayName: String = "",

    @field:Element(name = "calendar-description", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    @field:Path(value = "D:set/D:prop")
    var calendarDescription: String? = ""
)
