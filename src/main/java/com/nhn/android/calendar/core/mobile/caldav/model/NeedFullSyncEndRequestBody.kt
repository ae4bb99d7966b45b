/*
 * Serializes a WebDAV propertyupdate body that sets the navercal:need-full-sync flag under
 * D:set/D:prop.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propertyupdate")
@Namespace(prefix = "D", reference = "DAV:")
class NeedFullSyncEndRequestBody {
    /**
     * Sent as true unless the caller changes the field before the body is written.
     */
    @field:Path(value = "D:set/D:prop")
    @field:Element(name = "need-full-sync", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needFullSync: Boolean = true
}
