/*
 * Maps the server's multistatus reply to a user-info query into typed limits, address lists and
 * URLs, then derives values from them. XML parsing fills the fields; the getters only read them,
 * so they give meaningful results only after parsing. The email, second address and both
 * compatible domains pick fixed list positions and yield empty strings when the list is too short.
 * getNonEmptyUrls gathers these derived values together with the home set, common name and
 * schedule URLs into one list without blanks or repeats.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.common.support.util.toUrl
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * Because strict is false, elements in the reply that have no matching field are skipped rather
 * than causing a parse error.
 */
@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
open class UserInfoResponseBody {
    /**
     * These limits are optional, so if one is missing it keeps its default of 0.
     */
    @field:Path("response/propstat/prop")
    @field:Element(name = "file-max-size", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var fileMaxSize: Long = 0

    @field:Path("response/propstat/prop")
    @field:Element(name = "file-max-count", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var fileMaxCount: Int = 0

    @field:Path("response/propstat/prop")
    @field:Element(name = "calendar-max-count", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var calendarMaxCount: Int = 0

    @field:Path("response/propstat/prop")
    @field:Element(name = "description-max-length", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var descriptionMaxLength: Int = 0

    @field:Path("response/propstat/prop")
    @field:Element(name = "summary-max-length", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var summaryMaxLength: Int = 0

    /**
     * Each child of the address set becomes one string in the list; if the set is absent the list
     * stays empty.
     */
    @field:Path("response/propstat/prop")
    @field:ElementList(name = "calendar-user-address-set", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var calendarUserAddressSet: List<String> = mutableListOf()

    /**
     * This is the only field without required = false, so parsing fails if the reply has no home
     * set href.
     */
    @field:Path("response/propstat/prop/caldav:calendar-home-set")
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var calendarHomeSet: String = ""

    @field:Path("response/propstat/prop")
    @field:Element(name = "common-name", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var commonName: String = ""

    @field:Path("response/propstat/prop")
    @field:Element(name = "allowed-file-extension-list", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var allowedFileExtensionList: String = ""

    @field:Path("response/propstat/prop/schedule-inbox-URL")
    @field:Element(name = "href", required = false)
    @field:Namespace(prefix = "D", reference = "D")
    var scheduleInboxUrl: String = ""

    @field:Path("response/propstat/prop/schedule-outbox-URL")
    @field:Element(name = "href", required = false)
    @field:Namespace(prefix = "D", reference = "D")
    var scheduleOutboxUrl: String = ""

    @field:Path("response/propstat/prop")
    @field:ElementList(name = "compatible-domain-collection", required = false)
    @field:Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav")
    var compatibleDomainCollection: List<String> = mutableListOf()

    /**
     * Index 1 exists only when the list holds at least two entries; otherwise this returns an
     * empty string, never throwing.
     */
    private val secondCalendarUserAddress: String
        get() {
            return if (calendarUserAddressSet.size >= 2) {
                calendarUserAddressSet[1].toUrl()
            } else {
                ""
            }
        }

    /**
     * Takes the first address, applies toUrl, then drops a leading "mailto:"; for example,
     * "mailto:user@host" becomes "user@host" if toUrl leaves it unchanged.
     */
    val emailAddress: String
        get() =
            if (calendarUserAddressSet.isEmpty()) {
                ""
            } else {
                calendarUserAddressSet[0].toUrl().removePrefix("mailto:")
            }

    /**
     * Applies toUrl to all eight values, including ones already converted, drops the empty ones,
     * and removes repeats while keeping the first one's position. For example, if emailAddress and
     * commonName give the same text, it appears once, in the first slot.
     */
    fun getNonEmptyUrls(): List<String> {
        return listOf(
            emailAddress,
            secondCalendarUserAddress,
            calendarHomeSet,
            commonName,
            scheduleInboxUrl,
            scheduleOutboxUrl,
            firstCompatibleDomain,
            secondCompatibleDomain
        ).map { it.toUrl() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    /**
     * An empty list gives an empty string rather than an index error.
     */
    val firstCompatibleDomain: String
        get() {
            return if (compatibleDomainCollection.isEmpty()) {
                ""
            } else {
                compatibleDomainCollection[0].toUrl()
            }
        }

    /**
     * A size below 2 gives an empty string, so a single domain never fills both slots.
     */
    val secondCompatibleDomain: String
        get() {
            return if (compatibleDomainCollection.size < 2) {
                ""
            } else {
                compatibleDomainCollection[1].toUrl()
            }
        }

    /**
     * The empty check uses the raw field, but the replacements work on toUrl's output and remove
     * every occurrence. For example, "/caldav/abc/calendar/" becomes "abc".
     */
    val calendarHomeId: String
        get() {
            return if (calendarHomeSet.isEmpty()) {
                ""
            } else {
                return calendarHomeSet.toUrl()
                    .replace("/caldav/", "").replace("/calendar/", "")
            }
        }
}
