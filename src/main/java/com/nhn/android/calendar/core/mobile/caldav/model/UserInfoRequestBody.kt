/*
 * Builds a DAV principal-match body that lists which properties the server should return for the
 * user. Every field defaults to an empty string and is written as an empty element, so the body
 * names properties without giving values. The properties come from two namespaces: standard CalDAV
 * (address set, home set) and calendar.naver.com (name, file limits, calendar limits, text limits,
 * compatible domains). UserInfoResponseBody reads the same property names from the reply.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "principal-match")
@Namespace(prefix = "D", reference = "DAV:")
class UserInfoRequestBody {

    /**
     * No name is given, so the element name comes from the field name, principal, in the DAV:
     * namespace.
     */
    @field:Element(required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var principal: String = ""

    /**
     * All nine property fields share the D:prop path, so they are written inside one prop element
     * in declaration order.
     */
    @field:Path("D:prop")
    @field:Element(name = "calendar-user-address-set", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarUserAddressSet: String = ""

    @field:Path("D:prop")
    @field:Element(name = "calendar-home-set", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarHomeSet: String = ""

    /**
     * From here on every property uses the navercal prefix.
     */
    @field:Path("D:prop")
    @field:Element(name = "common-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var commonName: String = ""

    @field:Path("D:prop")
    @field:Element(name = "allowed-file-extension-list", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var allowedFileExtensionList: String = ""

    /**
     * The limits are Strings here because only empty placeholders are sent; the response class
     * reads them as numbers.
     */
    @field:Path("D:prop")
    @field:Element(name = "file-max-size", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var fileMaxSize: String = ""

    @field:Path("D:prop")
    @field:Element(name = "file-max-count", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var fileMaxCount: String = ""

    @field:Path("D:prop")
    @field:Element(name = "calendar-max-count", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarMaxCount: String = ""

    @field:Path("D:prop")
    @field:Element(name = "description-max-length", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var descriptionMaxLength: String = ""

    @field:Path("D:prop")
    @field:Element(name = "summary-max-length", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var summaryMaxLength: String = ""

    @field:Path("D:prop")
    @field:Element(name = "compatible-domain-collection", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var compatibleDomainCollection: String = ""
}
