/*
 * Copies calendar member email and aclRole between database entities and resources, in both
 * directions.
 */
package com.nhn.android.calendar.legacy.model.ext

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity

fun List<CalendarMemberEntity>.toMemberResources(): List<CalendarMemberResource> {
    return this.map {
        CalendarMemberResource(
            email = it.email,
            aclRole = it.aclRole,
        )
    }
}

/**
 * Every entity gets the given calendarId, which the resource side does not carry, so
 * toMemberResources drops it.
 */
fun List<CalendarMemberResource>.toMemberEntities(calendarId: Long): List<CalendarMemberEntity> {
    return this.map {
        CalendarMemberEntity(
            calendarId = calendarId,
            email = it.email,
            aclRole = it.aclRole,
        )
    }
}
