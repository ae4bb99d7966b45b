/*
 * Builds the body of a MKCALENDAR request: a C:mkcalendar root holding D:set/D:prop, whose content
 * comes from the BaseMkCalendarProp subclass assigned to prop.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "C:mkcalendar", strict = false)
@NamespaceList(
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "D", reference = "DAV:")
)
class MkCalendarRequestBody {

    /**
     * Set this before serialization, because the prop's fields become the children of
     * D:set/D:prop.
     */
    @field:Element(name = "D:prop")
    @field:Path(value = "D:set")
    var prop: BaseMkCalendarProp? = null
}
