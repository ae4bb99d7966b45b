/*
 * Serializes members as a member-list element whose member entries sit inline, one per
 * CalendarMemberProperty. The list is required, so it must not be null.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "member-list")
@Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
class CalendarMemberElement(
    @field:ElementList(inline = true, name = "member")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var memberList: List<CalendarMemberProperty> = mutableListOf()
)
