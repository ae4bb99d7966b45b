/*
 * Builds a propertyupdate body that sets need-local-cleansing under D:set/D:prop to the text done.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class LocalCleansingDoneRequestBody {
    /**
     * The same property is read through a propfind in LocalCleansingRequestBody; this body writes
     * it.
     */
    @field:Element(name = "need-local-cleansing", required = false)
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var needLocalCleansing: String = "done"
}
