/*
 * Describes one calendar member as a member element holding an email and a role id. Both are
 * optional, so a missing element keeps its default: an empty email, or a role id of -1.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "member")
@Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
class CalendarMemberProperty(
    @field:Element(name = "member-email", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var email: String = "",

    @field:Element(name = "member-role-id", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var roleId: Int = -1
)
