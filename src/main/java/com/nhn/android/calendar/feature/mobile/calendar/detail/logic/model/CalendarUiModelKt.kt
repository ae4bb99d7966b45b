package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty

/**
 * Fields the UI model doesn't hold get fixed values: empty strings, zero accountId, and false for
 * isShared, isTimetable and isHabitReminder. isVisible is always true. A round trip therefore drops
 * the description, owner, sync and import data.
 */
internal fun CalendarUiModel.toCalendarResource(): CalendarResource = CalendarResource(
    calendarId = this.id,
    calendarPath = this.calendarPath,
    calendarName = this.title,
    description = "",
    categoryColorId = this.categoryColorId,
    calendarType = this.calendarType,
    isShared = false,
    gradeCode = this.aclRole,
    sortOrder = this.sortOrder,
    isVisible = true,
    actionType = this.reminderActionType,
    timeScheduleReminder = this.timeScheduleReminder,
    allDayScheduleReminder = this.allDayScheduleReminder,
    isDefaultCalendar = this.isDefault,
    ownerId = "",
    openUrl = this.calendarOpenProperty.openUrl,
    isTimetable = false,
    isOpened = this.calendarOpenProperty.isOpen,
    importId = "",
    cTag = "",
    ownerName = "",
    ownerMail = "",
    accountId = 0,
    createDate = "",
    isHabitReminder = false,
    syncToken = "",
    receivingSharedEventAlarm = this.calendarShareProperty.isReceiveScheduleChangeNotification,
    receivingInvitationAlarm = this.calendarShareProperty.isReceiveInvitationNotification,
    sharedEventAlarmMediaType = this.calendarShareProperty.scheduleChangeAlarmType,
    invitationAlarmMediaType = this.calendarShareProperty.invitationAlarmType,
)

/**
 * memberList defaults to empty, so callers that skip it get a share property with no members. An
 * account id marks the calendar as external.
 */
internal fun CalendarResource.toCalendarUiModel(memberList: List<CalendarMemberUiModel> = emptyList()): CalendarUiModel =
    CalendarUiModel(
        id = this.calendarId,
        calendarPath = this.calendarPath,
        title = this.calendarName,
        aclRole = this.gradeCode,
        categoryColorId = this.categoryColorId,
        reminderActionType = this.actionType,
        allDayScheduleReminder = this.allDayScheduleReminder,
        timeScheduleReminder = this.timeScheduleReminder,
        calendarShareProperty = CalendarShareProperty(
            initialMemberList = memberList,
            isReceiveScheduleChangeNotification = this.receivingSharedEventAlarm,
            isReceiveInvitationNotification = this.receivingInvitationAlarm,
            scheduleChangeAlarmType = this.sharedEventAlarmMediaType,
            invitationAlarmType = this.invitationAlarmMediaType,
        ),
        calendarOpenProperty = CalendarOpenProperty(
            isOpen = this.isOpened,
            openUrl = this.openUrl,
        ),
        sortOrder = this.sortOrder,
        calendarType = this.calendarType,
        isDefault = this.isDefaultCalendar,
        isExternal = this.accountId > 0,
    )
