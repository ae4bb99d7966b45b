/*
 * Builds a DAV propfind body that asks for the current user principal, principal URL and resource
 * type. Each field defaults to an empty string and is written as an empty element, naming the
 * property without giving a value. All three use the DAV: namespace under the prefixes c and n.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class UserPrincipalRequestBody {

    @field:Path("D:prop")
    @field:Element(name = "current-user-principal", required = false)
    @field:Namespace(prefix = "c", reference = "DAV:")
    var currentUserPrincipal: String = ""

    @field:Path("D:prop")
    @field:Element(name = "principal-URL", required = false)
    @field:Namespace(prefix = "c", reference = "DAV:")
    var principalUrl: String = ""

    @field:Path("D:prop")
    @field:Element(name = "resourcetype", required = false)
    @field:Namespace(prefix = "n", reference = "DAV:")
    var resourceType: String = ""
}
