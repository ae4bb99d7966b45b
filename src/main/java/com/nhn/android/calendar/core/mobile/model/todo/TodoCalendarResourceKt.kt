@file:JvmName("TodoCalendarResourceKt")

package com.nhn.android.calendar.core.mobile.model.todo

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource

fun TodoCalendarResource.toCommonResource(
    accountEmail: String,
): CalendarCommonResource {
    return CalendarCommonResource(
        calendarId = calendarPath,
        calendarPath = todoCalendarId,
        calendarName = calendarName,
        colorId = categoryColorId,
        accountEmail = accountEmail,
        isClick = isVisible,
        calendarType = calendarType,
        gradeCode = gradeCode,
        sortOrder = sortOrder,
        createDate = createDate,
    )
}
