/*
 * Builds a member element from member entities, the opposite direction of
 * CalendarMemberModelConverter, turning each entity into a property of email and role id.
 */
@file:JvmName("CalendarMemberModelConverterKt")

package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.mobile.caldav.model.CalendarMemberElement
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarMemberProperty
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

internal fun List<CalendarMemberEntity>.toMemberElement(): CalendarMemberElement {
    return CalendarMemberElement(map { CalendarMemberProperty(it.email, it.aclRole.roleId) })
}
