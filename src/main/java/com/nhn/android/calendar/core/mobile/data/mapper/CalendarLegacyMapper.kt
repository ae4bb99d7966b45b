package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

/**
 * Copies the plain fields of a calendar resource into the legacy Calendar model; the typed fields
 * (calendar type, role, alarm action) keep the legacy defaults.
 */
fun CalendarResource.toLegacyCalendar(): Calendar {
    return Calendar().also { calendar ->
        calendar.calendarId = calendarId
        calendar.path = calendarPath
        calendar.name = calendarName
        calendar.description = description
        calendar.colorId = categoryColorId
        calendar.isShared = isShared
        calendar.sortOrder = sortOrder
        calendar.isVisible = isVisible
        calendar.isDefault = isDefaultCalendar
        calendar.ownerId = ownerId
        calendar.openUrl = openUrl
        calendar.isOpen = isOpened
        calendar.importId = importId
        calendar.cTag = cTag
        calendar.ownerName = ownerName
        calendar.ownerMail = ownerMail
        calendar.accountId = accountId
        calendar.createDate = createDate
        calendar.isHabitReminder = isHabitReminder
    }
}
