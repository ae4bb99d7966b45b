/*
 * Converts calendars between the database model Calendar and the CalendarResource model, in both
 * directions. Most fields are copied by name, but three alarm media fields are translated between
 * AlarmActionType and ReminderActionType. The two reminder times are stored codes on the Calendar
 * side and nullable reminder values on the resource side, and the private mappers at the end
 * convert between them. toCalendarWithMembers runs toCalendar and then attaches member entities.
 */
package com.nhn.android.calendar.legacy.model.ext

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

/**
 * Converts element by element, keeping order and size; an empty list gives an empty list.
 */
fun List<Calendar>.toCalendarResources(): List<CalendarResource> {
    return this.map { it.toCalendarResource() }
}

/**
 * Every nullable string becomes an empty string, so the resource never holds null text, and after
 * a trip back through toCalendar such a field is empty rather than null. The reminder fields are
 * looked up from the stored durations with findByDuration and narrowed by the private mappers
 * below, so a lookup that yields AlarmCustomType.EMPTY or a type of the wrong kind ends as a null
 * reminder.
 */
fun Calendar.toCalendarResource(): CalendarResource {
    return CalendarResource(
        calendarId = calendarId,
        calendarPath = path.orEmpty(),
        calendarName = name.orEmpty(),
        description = description.orEmpty(),
        categoryColorId = colorId,
        calendarType = calendarType,
        isShared = isShared,
        gradeCode = aclRole,
        sortOrder = sortOrder,
        isVisible = isVisible,
        actionType = when (actionType) {
            // AlarmActionType.NONE and any value not listed fall through to
            // ReminderActionType.None.
            AlarmActionType.POPUP -> ReminderActionType.Push
            AlarmActionType.MAIL -> ReminderActionType.Mail
            AlarmActionType.MAIL_POPUP -> ReminderActionType.PushMail
            else -> ReminderActionType.None
        },
        timeScheduleReminder = AlarmScheduleType.findByDuration(scheduleNotiTime).toTimeScheduleReminder(),
        allDayScheduleReminder = AlarmAnniversaryType.findByDuration(anniversaryNotiTime).toAllDayScheduleReminder(),
        isDefaultCalendar = isDefault,
        ownerId = ownerId.orEmpty(),
        openUrl = openUrl.orEmpty(),
        isTimetable = isHidden,
        isOpened = isOpen,
        importId = importId.orEmpty(),
        cTag = cTag.orEmpty(),
        ownerName = ownerName.orEmpty(),
        ownerMail = ownerMail.orEmpty(),
        accountId = accountId,
        createDate = createDate.orEmpty(),
        isHabitReminder = isHabitReminder,
        syncToken = syncToken.orEmpty(),
        receivingSharedEventAlarm = receivingSharedEventAlarm,
        receivingInvitationAlarm = receivingInvitationAlarm,
        sharedEventAlarmMediaType = when (sharedEventAlarmMediaType) {
            // Same pairs as actionType, listed in another order; keep all three blocks and their
            // reverses in toCalendar matching.
            AlarmActionType.POPUP -> ReminderActionType.Push
            AlarmActionType.MAIL_POPUP -> ReminderActionType.PushMail
            AlarmActionType.MAIL -> ReminderActionType.Mail
            else -> ReminderActionType.None
        },
        invitationAlarmMediaType = when (invitationAlarmMediaType) {
            // Unlisted values, NONE included, become ReminderActionType.None, as in the two blocks
            // above.
            AlarmActionType.POPUP -> ReminderActionType.Push
            AlarmActionType.MAIL_POPUP -> ReminderActionType.PushMail
            AlarmActionType.MAIL -> ReminderActionType.Mail
            else -> ReminderActionType.None
        },
    )
}

/**
 * Builds a fresh Calendar and sets each listed field from the resource; any other Calendar field
 * keeps what the no-argument constructor gives it, and members is not set here.
 */
fun CalendarResource.toCalendar(): Calendar {
    return Calendar().also {
        it.calendarId = calendarId
        it.path = calendarPath
        it.name = calendarName
        it.description = description
        it.colorId = categoryColorId
        it.calendarType = calendarType
        it.isShared = isShared
        it.aclRole = gradeCode
        it.sortOrder = sortOrder
        it.isVisible = isVisible
        // Reverse of the forward mapping, with ReminderActionType.None and any unlisted value
        // becoming AlarmActionType.NONE, so POPUP, MAIL and MAIL_POPUP each come back unchanged
        // after a round trip.
        it.actionType = when (actionType) {
            ReminderActionType.Push -> AlarmActionType.POPUP
            ReminderActionType.PushMail -> AlarmActionType.MAIL_POPUP
            ReminderActionType.Mail -> AlarmActionType.MAIL
            else -> AlarmActionType.NONE
        }
        // Reminders are stored as the dbCode of the matching alarm type, and a null reminder is
        // stored as AlarmCustomType.EMPTY's code; for example OneHourAgo is stored as
        // AlarmScheduleType.BEFORE_1H.dbCode.
        it.scheduleNotiTime = timeScheduleReminder.toTimeAlarmType().dbCode
        it.anniversaryNotiTime = allDayScheduleReminder.toAllDayAlarmType().dbCode
        it.isDefault = isDefaultCalendar
        it.ownerId = ownerId
        it.openUrl = openUrl
        // isTimetable and isHidden are paired in both directions; change both mappers
        // together or a round trip loses the flag.
        it.isHidden = isTimetable
        it.isOpen = isOpened
        it.importId = importId
        it.cTag = cTag
        it.ownerMail = ownerMail
        it.accountId = accountId
        it.createDate = createDate
        it.isHabitReminder = isHabitReminder
        it.ownerName = ownerName
        it.syncToken = syncToken
        it.receivingSharedEventAlarm = receivingSharedEventAlarm
        it.receivingInvitationAlarm = receivingInvitationAlarm
        // Same pairs as actionType above; keep them in step with the forward mapping in
        // toCalendarResource.
        it.sharedEventAlarmMediaType = when (sharedEventAlarmMediaType) {
            ReminderActionType.Push -> AlarmActionType.POPUP
            ReminderActionType.PushMail -> AlarmActionType.MAIL_POPUP
            ReminderActionType.Mail -> AlarmActionType.MAIL
            else -> AlarmActionType.NONE
        }
        it.invitationAlarmMediaType = when (invitationAlarmMediaType) {
            ReminderActionType.Push -> AlarmActionType.POPUP
            ReminderActionType.PushMail -> AlarmActionType.MAIL_POPUP
            ReminderActionType.Mail -> AlarmActionType.MAIL
            else -> AlarmActionType.NONE
        }
    }
}


/**
 * Replaces the converted calendar's members with entities built from removedMemberList, so with
 * the default empty list the calendar ends with an empty member list.
 */
fun CalendarResource.toCalendarWithMembers(removedMemberList: List<CalendarMemberResource> = emptyList()): Calendar {
    return this.toCalendar().also {
        // Reads calendarId from the converted Calendar, which toCalendar has already copied from
        // the resource, so each member entity points at this calendar.
        it.members = removedMemberList.toMemberEntities(it.calendarId)
    }
}

/**
 * Null means no reminder and maps to AlarmCustomType.EMPTY. The when has no else, so adding a
 * TimeScheduleReminder value will not compile until it is mapped here.
 */
private fun TimeScheduleReminder?.toTimeAlarmType(): AlarmType {
    return when (this) {
        null -> AlarmCustomType.EMPTY
        TimeScheduleReminder.OnTime -> AlarmScheduleType.SCHEDULED_TIME
        TimeScheduleReminder.FiveMinuteAgo -> AlarmScheduleType.BEFORE_5M
        TimeScheduleReminder.TenMinuteAgo -> AlarmScheduleType.BEFORE_10M
        TimeScheduleReminder.FifteenMinuteAgo -> AlarmScheduleType.BEFORE_15M
        TimeScheduleReminder.ThirtyMinuteAgo -> AlarmScheduleType.BEFORE_30M
        TimeScheduleReminder.OneHourAgo -> AlarmScheduleType.BEFORE_1H
        TimeScheduleReminder.TwoHourAgo -> AlarmScheduleType.BEFORE_2H
        TimeScheduleReminder.ThreeHourAgo -> AlarmScheduleType.BEFORE_3H
        TimeScheduleReminder.TwelveHourAgo -> AlarmScheduleType.BEFORE_12H
        TimeScheduleReminder.OneDayAgo -> AlarmScheduleType.BEFORE_1D
        TimeScheduleReminder.TwoDayAgo -> AlarmScheduleType.BEFORE_2D
        TimeScheduleReminder.OneWeekAgo -> AlarmScheduleType.BEFORE_1W
    }
}

private fun AlarmType.toTimeScheduleReminder(): TimeScheduleReminder? {
    // The check smart-casts this to AlarmScheduleType, which lets the following when cover every
    // value without an else; EMPTY or any other alarm type gives null.
    if (this == AlarmCustomType.EMPTY || this !is AlarmScheduleType) {
        return null
    }
    // Each pair is the reverse of one in toTimeAlarmType, so every reminder except null maps back
    // to itself through the two functions.
    return when (this) {
        AlarmScheduleType.SCHEDULED_TIME -> TimeScheduleReminder.OnTime
        AlarmScheduleType.BEFORE_5M -> TimeScheduleReminder.FiveMinuteAgo
        AlarmScheduleType.BEFORE_10M -> TimeScheduleReminder.TenMinuteAgo
        AlarmScheduleType.BEFORE_15M -> TimeScheduleReminder.FifteenMinuteAgo
        AlarmScheduleType.BEFORE_30M -> TimeScheduleReminder.ThirtyMinuteAgo
        AlarmScheduleType.BEFORE_1H -> TimeScheduleReminder.OneHourAgo
        AlarmScheduleType.BEFORE_2H -> TimeScheduleReminder.TwoHourAgo
        AlarmScheduleType.BEFORE_3H -> TimeScheduleReminder.ThreeHourAgo
        AlarmScheduleType.BEFORE_12H -> TimeScheduleReminder.TwelveHourAgo
        AlarmScheduleType.BEFORE_1D -> TimeScheduleReminder.OneDayAgo
        AlarmScheduleType.BEFORE_2D -> TimeScheduleReminder.TwoDayAgo
        AlarmScheduleType.BEFORE_1W -> TimeScheduleReminder.OneWeekAgo
    }
}

/**
 * Mirror of toTimeAlarmType for all-day reminders: null becomes AlarmCustomType.EMPTY, and each
 * other value becomes its AlarmAnniversaryType.
 */
private fun AllDayScheduleReminder?.toAllDayAlarmType(): AlarmType {
    return when (this) {
        null -> AlarmCustomType.EMPTY
        AllDayScheduleReminder.MidnightDay -> AlarmAnniversaryType.MIDNIGHT_DAY
        AllDayScheduleReminder.At5AmOnTheDay -> AlarmAnniversaryType.AT_5_AM_ON_THE_DAY
        AllDayScheduleReminder.At6AmOnTheDay -> AlarmAnniversaryType.AT_6_AM_ON_THE_DAY
        AllDayScheduleReminder.At7AmOnTheDay -> AlarmAnniversaryType.AT_7_AM_ON_THE_DAY
        AllDayScheduleReminder.At8AmOnTheDay -> AlarmAnniversaryType.AT_8_AM_ON_THE_DAY
        AllDayScheduleReminder.At9AmOnTheDay -> AlarmAnniversaryType.AT_9_AM_ON_THE_DAY
        AllDayScheduleReminder.At10AmOnTheDay -> AlarmAnniversaryType.AT_10_AM_ON_THE_DAY
        AllDayScheduleReminder.At11AmOnTheDay -> AlarmAnniversaryType.AT_11_AM_ON_THE_DAY
        AllDayScheduleReminder.MiddayDay -> AlarmAnniversaryType.MIDDAY_DAY
        AllDayScheduleReminder.MiddayBeforeDay -> AlarmAnniversaryType.MIDDAY_BEFORE_DAY
        AllDayScheduleReminder.MiddayBefore2Day -> AlarmAnniversaryType.MIDDAY_BEFORE_2DAY
        AllDayScheduleReminder.MiddayBeforeWeek -> AlarmAnniversaryType.MIDDAY_BEFORE_WEEK
    }
}

/**
 * A null receiver, EMPTY or any non-anniversary type returns null, since null also fails the is
 * check. After that check the receiver is smart-cast, so the when needs no else.
 */
private fun AlarmType?.toAllDayScheduleReminder(): AllDayScheduleReminder? {
    if (this == AlarmCustomType.EMPTY || this !is AlarmAnniversaryType) {
        return null
    }
    // These pairs reverse toAllDayAlarmType exactly, so the two functions undo each other for
    // every non-null reminder.
    return when (this) {
        AlarmAnniversaryType.MIDNIGHT_DAY -> AllDayScheduleReminder.MidnightDay
        AlarmAnniversaryType.AT_5_AM_ON_THE_DAY -> AllDayScheduleReminder.At5AmOnTheDay
        AlarmAnniversaryType.AT_6_AM_ON_THE_DAY -> AllDayScheduleReminder.At6AmOnTheDay
        AlarmAnniversaryType.AT_7_AM_ON_THE_DAY -> AllDayScheduleReminder.At7AmOnTheDay
        AlarmAnniversaryType.AT_8_AM_ON_THE_DAY -> AllDayScheduleReminder.At8AmOnTheDay
        AlarmAnniversaryType.AT_9_AM_ON_THE_DAY -> AllDayScheduleReminder.At9AmOnTheDay
        AlarmAnniversaryType.AT_10_AM_ON_THE_DAY -> AllDayScheduleReminder.At10AmOnTheDay
        AlarmAnniversaryType.AT_11_AM_ON_THE_DAY -> AllDayScheduleReminder.At11AmOnTheDay
        AlarmAnniversaryType.MIDDAY_DAY -> AllDayScheduleReminder.MiddayDay
        AlarmAnniversaryType.MIDDAY_BEFORE_DAY -> AllDayScheduleReminder.MiddayBeforeDay
        AlarmAnniversaryType.MIDDAY_BEFORE_2DAY -> AllDayScheduleReminder.MiddayBefore2Day
        AlarmAnniversaryType.MIDDAY_BEFORE_WEEK -> AllDayScheduleReminder.MiddayBeforeWeek
    }
}
