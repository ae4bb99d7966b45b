/*
 * Converts the member list of a calendar property response into CalendarMemberEntity objects, one
 * per member in order, pairing each email with the ACL role resolved from its role id.
 */
package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyResponseBody
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

internal class CalendarMemberModelConverter {

    fun convertMembers(responseBody: CalendarPropertyResponseBody): List<CalendarMemberEntity> {
        return responseBody.memberList.map {
            CalendarMemberEntity(
                email = it.email,
                aclRole = ACLRole.of(it.roleId)
            )
        }
    }
}
