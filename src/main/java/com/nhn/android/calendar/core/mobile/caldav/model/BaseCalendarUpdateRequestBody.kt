/*
 * Serializes a WebDAV PROPPATCH body, D:propertyupdate, that sets the calendar displayname under
 * D:set/D:prop. The name is written as CDATA, so its markup characters need no escaping.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate", strict = false)
@Namespace(reference = "DAV:", prefix = "D")
open class BaseCalendarUpdateRequestBody(

    @field:Element(name = "displayname", data = true)
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(reference = "DAV:", prefix = "D")
    var displayName: String = "",
)
