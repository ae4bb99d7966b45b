@file:JvmName("TodoCalendarResourceKt")

package com.nhn.android.calendar.core.mobile.model.todo

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource

/**
 * The owner mail is the caller's accountEmail, not ownerId. Domain, sharing, sync token, ctag and
 * alarm action fields are not passed on.
 */
fun TodoCalendarResource.toCommonResource(
    accountEmail: String,
): CalendarCommonResource {
    return CalendarCommonResource(
        calendarId = todoCalendarId,
        calendarPath = calendarPath,
        calendarName = calendarName,
        categoryColorId = categoryColorId,
        ownerMail = accountEmail,
        visible = isVisible,
        calendarType = calendarType,
        gradeCode = gradeCode,
        sortOrder = sortOrder,
        createDate = createDate,
    )
}
