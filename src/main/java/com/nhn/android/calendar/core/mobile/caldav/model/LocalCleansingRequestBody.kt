/*
 * Builds a propfind body that asks for the need-local-cleansing property, sent as an empty element
 * under D:prop.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class LocalCleansingRequestBody {
    /**
     * The empty default is the value sent; nothing is read back into this object.
     */
    @field:Element(name = "need-local-cleansing", required = false)
    @field:Path(value = "D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var needLocalCleansing: String = ""
}
