/*
 * Serialises a propertyupdate that sets navercal need-local-cleansing to the text done under
 * D:set/D:prop.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propertyupdate")
class LocalCleansingDoneRequestBody {
    @Element(name = "need-local-cleansing", required = false)
    @Path("D:set/D:prop")
    @Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needLocalCleansing: String = "done"
}
