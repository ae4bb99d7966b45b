/*
 * Turns a local Calendar, plus an optional Timetable, into CalDAV XML request bodies.
 * toRequestBody wraps one prop object chosen by buildCalendarProp. Every prop variant is filled by
 * fillCommon first and then by its own filler. toUpdateRequestBody returns one of four update
 * bodies, chosen by hasAccountId, then the HABIT type, then hasAlarm. A timetable-backed creation
 * throws NullPointerException from fillTimetable when a semester date or a display time is
 * missing, so no body is built with those values empty.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.core.datetime.extension.formatDefault
import com.nhn.android.calendar.core.mobile.caldav.model.converter.toMemberElement
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

/**
 * Only NEWTODO calendars advertise VTODO; every other type, HABIT included, gets a fresh VEVENT
 * set.
 */
private fun pickComponentSet(calendar: Calendar): SuppportCalendarComponentSet = when (calendar.calendarType) {
    CalendarType.NEWTODO -> createTodoComponentSet()
    else -> createEventComponentSet()
}

/**
 * Branch order matters: a non-null timetable wins even when isHabitReminder is true, so such a
 * calendar gets timetable fields and no habit flag. In every branch fillCommon runs before the
 * subtype filler.
 */
private fun buildCalendarProp(calendar: Calendar, timetable: Timetable?): BaseMkCalendarProp = when {
    timetable != null -> MkTimetableCalendarProp().apply {
        fillCommon(calendar)
        fillTimetable(timetable)
    }
    calendar.isHabitReminder -> MKHabitCalendarProp().apply {
        fillCommon(calendar)
        fillHabit(calendar)
    }
    else -> BaseMkCalendarProp().apply { fillCommon(calendar) }
}

/**
 * The this@toRequestBody label is needed because inside apply the plain this is the
 * MkCalendarRequestBody, not the Calendar.
 */
fun Calendar.toRequestBody(timetable: Timetable?): MkCalendarRequestBody {
    return MkCalendarRequestBody().apply {
        prop = buildCalendarProp(this@toRequestBody, timetable)
    }
}

fun Calendar.toUpdateRequestBody(): BaseCalendarUpdateRequestBody {
    // When hasAccountId is true, the body carries only the name (null becomes ""), and every other
    // setting is left out of the update.
    val owned = hasAccountId()

    if (owned) {
        return BaseCalendarUpdateRequestBody(name.orEmpty())
    } else {
        // HABIT calendars use the habit body whether or not hasAlarm is true, and they send no
        // members or shared-event and invitation alarm settings.
        if (calendarType == CalendarType.HABIT) {
            return HabitCalendarUpdateRequestBody(
                alarmMediaType = actionType.dbCode,
                calendarColorId = colorId,
                opened = isOpen,
                calendarType = calendarType.calendarName,
                displayName = name.orEmpty(),
                calendarDescription = description.orEmpty(),
                alarmAnniversaryTime = anniversaryNotiTime.orEmpty(),
                alarmScheduleTime = scheduleNotiTime.orEmpty(),
                habitReminderNoti = isHabitReminder
            )
        } else {
            // These values are read once and shared by both the alarm and no-alarm bodies below.
            val receiveSharedEventAlarm = receivingSharedEventAlarm
            val receiveInviteAlarm = receivingInvitationAlarm
            // A null members list stays null, so memberList is left out of the XML because that
            // element is declared required=false.
            val members = members?.toMemberElement()

            // The alarm variant adds scheduleTime and anniversaryTime to the fields that the
            // no-alarm NaverCalendarUpdateRequestBody sends.
            if (hasAlarm()) {
                return NotifiableCalendarUpdateRequestBody(
                    actionType = actionType.dbCode,
                    colorId = colorId,
                    opened = isOpen,
                    calendarType = calendarType.calendarName,
                    name = name.orEmpty(),
                    description = description.orEmpty(),
                    receivingSharedEventAlarm = receiveSharedEventAlarm,
                    receivingInvitationAlarm = receiveInviteAlarm,
                    sharedEventAlarmMediaType = sharedEventAlarmMediaType.dbCode,
                    invitationAlarmMediaType = invitationAlarmMediaType.dbCode,
                    memberList = members,
                    scheduleTime = scheduleNotiTime.orEmpty(),
                    anniversaryTime = anniversaryNotiTime.orEmpty()
                )
            } else {
                return NaverCalendarUpdateRequestBody(
                    calendarDescription = description.orEmpty(),
                    alarmMediaType = actionType.dbCode,
                    calendarColorId = colorId,
                    opened = isOpen,
                    calendarType = calendarType.calendarName,
                    displayName = name.orEmpty(),
                    receivingSharedEventAlarm = receiveSharedEventAlarm,
                    receivingInvitationAlarm = receiveInviteAlarm,
                    sharedEventAlarmMediaType = sharedEventAlarmMediaType.dbCode,
                    invitationAlarmMediaType = invitationAlarmMediaType.dbCode,
                    memberList = members
                )
            }
        }
    }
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

// Maps -1 to 0; any other value is kept.
private fun Int.fillZeroIfNullOrNegative(): Int {
    return if (this == -1) 0 else this
}

/**
 * Unlike displayName, calendarDescription passes a null through unchanged, while both notification
 * times become "" when null.
 */
private fun BaseMkCalendarProp.fillCommon(calendar: Calendar) {
    this.displayName = calendar.name.orEmpty()
    this.calendarDescription = calendar.description
    this.supportedComponentSet = pickComponentSet(calendar)
    this.colorId = calendar.colorId
    this.calendarType = calendar.calendarType.calendarName
    // Creation bodies always send shared=false, whatever the Calendar holds.
    this.shared = false
    this.role = calendar.aclRole.name
    this.sortOrder = calendar.sortOrder
    this.alarmMediaType = calendar.actionType.dbCode
    this.isDefault = calendar.isDefault
    this.calendarMaster = calendar.ownerId
    this.shortUrl = calendar.openUrl
    this.importUid = calendar.importId
    this.alarmScheduleTime = calendar.scheduleNotiTime.orEmpty()
    this.alarmAnniversaryTime = calendar.anniversaryNotiTime.orEmpty()
}

private fun MKHabitCalendarProp.fillHabit(calendar: Calendar) {
    this.isHabitReminder = calendar.isHabitReminder
}

/**
 * The required values are checked in a fixed order: start date, end date, display start time, then
 * display end time. Only the first missing one is reported, with the calendarId in the message.
 * Fields assigned before the throw stay on a prop that buildCalendarProp then never returns.
 */
private fun MkTimetableCalendarProp.fillTimetable(timetable: Timetable) {
    this.timetableType = timetable.timetableType.code

    val timetableVer = timetable.timetableVersion
    this.timetableVersion = timetableVer

    val semesterStartDate = timetable.semesterStartDate
        ?: throw NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=" + timetable.calendarId)
    // The stored date-time is reduced to its local date before formatting, so any time of day is
    // dropped.
    this.semesterStartDate = semesterStartDate.toLocalDate().formatDefault()

    val semesterEndDate = timetable.semesterEndDate
        ?: throw NullPointerException("시간표 학기 종료 날짜가 없습니다. calendarId=" + timetable.calendarId)
    this.semesterEndDate = semesterEndDate.toLocalDate().formatDefault()

    this.endDayType = timetable.endDayType.code

    val displayStartTime = timetable.displayStartTime
        ?: throw NullPointerException("시간표 교시 시작 시각이 없습니다. calendarId=" + timetable.calendarId)
    this.displayStartTime = displayStartTime

    val displayEndTime = timetable.displayEndTime
        ?: throw NullPointerException("시간표 교시 종료 시각이 없습니다. calendarId=" + timetable.calendarId)
    this.displayEndTime = displayEndTime

    this.lessonMinute = timetable.lessonMinute
    this.restMinute = timetable.restMinute
    // The boolean is sent as the string "Y" or "N", never as true or false.
    this.includeZeroLesson = if (timetable.includeZeroLesson) "Y" else "N"

    this.lunchMinute = timetable.lunchMinute
    this.cleanMinute = timetable.cleanMinute
    // A stored -1 is sent as 0, for example -1 gives 0 and 3 stays 3.
    this.cleanAfterLesson = timetable.cleanAfterLesson.fillZeroIfNullOrNegative()
    this.lunchAfterLesson = timetable.lunchAfterLesson.fillZeroIfNullOrNegative()
}
