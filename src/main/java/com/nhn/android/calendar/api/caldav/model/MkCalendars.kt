/*
 * Turns a database Calendar, and an optional Timetable, into the MKCALENDAR request body.
 * toMkCalendarRequestBody is the only public entry point. It picks the prop class and fills the
 * shared calendar fields, then fills the timetable fields when a timetable is given.
 */
package com.nhn.android.calendar.api.caldav.model

import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.model.type.CalendarType

/**
 * NEWTODO calendars advertise a VTODO component set, and every other calendar type advertises
 * VEVENT.
 */
private fun componentSetFor(calendar: Calendar): SuppportCalendarComponentSet {
    return if (calendar.calendarType == CalendarType.NEWTODO) createTodoComponentSet() else createEventComponentSet()
}

private fun toMkCalendarProp(calendar: Calendar, timetable: Timetable?): MkCalendarProp {
    // A non-null timetable selects MkTimetableCalendarProp, so one prop carries both the calendar
    // and timetable elements. A null timetable falls through to a plain MkCalendarProp.
    return timetable?.let {
        MkTimetableCalendarProp().apply {
            fillCalendarProp(this, calendar)
            fillTimetableProp(this, timetable)
        }
    } ?: MkCalendarProp().apply {
        fillCalendarProp(this, calendar)
    }
}

fun toMkCalendarRequestBody(calendar: Calendar, timetable: Timetable?): MkCalendarRequestBody {
    val requestBody = MkCalendarRequestBody()
    requestBody.prop = toMkCalendarProp(calendar, timetable)
    return requestBody
}

private fun createEventComponentSet(): SuppportCalendarComponentSet {
    return SuppportCalendarComponentSet().apply {
        component = "VEVENT"
    }
}

private fun createTodoComponentSet(): SuppportCalendarComponentSet {
    return SuppportCalendarComponentSet().apply {
        component = "VTODO"
    }
}

/**
 * Maps -1 to 0 and passes every other value through. For example, -1 gives 0 and 3 gives 3.
 */
private fun normalizeAfterLesson(afterLesson: Int): Int {
    return if (afterLesson == -1) 0 else afterLesson
}

/**
 * Copies each calendar field across. role is sent as its enum name, calendarType as its
 * calendarName and actionType as its dbCode.
 */
private fun fillCalendarProp(prop: MkCalendarProp, calendar: Calendar) {
    prop.displayName = calendar.calendarName
    prop.calendarDescription = calendar.description
    prop.supportedCalendarComponentSet = componentSetFor(calendar)
    prop.colorId = calendar.colorId
    prop.calendarType = calendar.calendarType.calendarName
    prop.shared = calendar.shared
    prop.role = calendar.role.name
    prop.sortOrder = calendar.sortOrder
    prop.alarmMediaType = calendar.actionType.dbCode
    prop.defaultCalendar = calendar.defaultCalendar
    prop.calendarMaster = calendar.ownerId
    prop.shortUrl = calendar.openUrl
    prop.importUid = calendar.importId
    // The prop fields are non-null, so a null notification time is sent as an empty string.
    prop.alarmScheduleTime = calendar.scheduleNotiTime ?: ""
    prop.alarmAnniversaryTime = calendar.anniversaryNotiTime ?: ""
}

private fun fillTimetableProp(prop: MkTimetableCalendarProp, timetable: Timetable) {
    prop.timetableType = timetable.timetableType.code
    prop.timetableVersion = timetable.timetableVersion
    // Both semester dates are formatted with the yyyy-MM-dd pattern.
    prop.semesterStartDate = timetable.semesterStartDate.toString("yyyy-MM-dd")
    prop.semesterEndDate = timetable.semesterEndDate.toString("yyyy-MM-dd")
    prop.endDayType = timetable.endDayType.code
    prop.displayStartTime = timetable.displayStartTime
    prop.displayEndTime = timetable.displayEndTime
    prop.lessonMinute = timetable.lessonMinute
    prop.restMinute = timetable.restMinute
    // The boolean goes out as the text "Y" or "N".
    prop.includeZeroLesson = if (timetable.includeZeroLesson) "Y" else "N"
    prop.lunchMinute = timetable.lunchMinute
    prop.cleanMinute = timetable.cleanMinute
    // Both after-lesson values pass through normalizeAfterLesson, so -1 is never sent.
    prop.cleanAfterLesson = normalizeAfterLesson(timetable.cleanAfterLesson)
    prop.lunchAfterLesson = normalizeAfterLesson(timetable.lunchAfterLesson)
}
