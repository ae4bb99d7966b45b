package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty

/**
 * Fields the UI model doesn't hold get fixed values: empty strings, zero dateOffset, and false for
 * isInitialized, isDeleted and isPrimary. isEnabled is always true. A round trip therefore drops
 * the description, owner, relation and invitation data, and accountId is never passed here.
 */
internal fun CalendarUiModel.toCalendarResource(): CalendarResource = CalendarResource(
    calendarIdValue = this.calendarId,
    calendarPath = this.calendarPath,
    calendarName = this.titleValue,
    calendarDescription = "",
    categoryColorId = this.categoryColorIdValue,
    calendarKind = this.calendarType,
    isInitialized = false,
    aclRole = this.aclRoleValue,
    sortOrderNumber = this.sortOrderValue,
    isEnabled = true,
    actionType = this.reminderActionTypeValue,
    timeReminder = this.timeScheduleReminderValue,
    allDayScheduleReminder = this.allDayScheduleReminderValue,
    isDefault = this.isDefaultValue,
    startDate = "",
    openUrl = this.calendarOpenPropertyValue.url,
    isDeleted = false,
    isOpened = this.calendarOpenPropertyValue.isOpenFlag,
    relationId = "",
    relationName = "",
    ownerName = "",
    ownerEmail = "",
    dateOffset = 0,
    relationType = "",
    isPrimary = false,
    invitationEmail = "",
    isReceivingSharedEventAlarm = this.calendarShareProperty.isScheduleChangeReceived,
    isReceivingInvitationAlarm = this.calendarShareProperty.isInvitationNotified,
    sharedEventAlarmMediaType = this.calendarShareProperty.scheduleChangeAlarm,
    invitationAlarmMediaType = this.calendarShareProperty.invitationAlarm,
)

/**
 * memberList defaults to empty, so callers that skip it get a share property with no members.
 */
internal fun CalendarResource.toCalendarUiModel(memberList: List<CalendarMemberUiModel> = emptyList()): CalendarUiModel =
    CalendarUiModel(
        calendarId = this.calendarIdValue,
        calendarPath = this.calendarPath,
        titleValue = this.calendarName,
        aclRoleValue = this.aclRole,
        categoryColorIdValue = this.categoryColorId,
        reminderActionTypeValue = this.actionType,
        allDayScheduleReminderValue = this.allDayScheduleReminder,
        timeScheduleReminderValue = this.timeReminder,
        calendarShareProperty = CalendarShareProperty(
            initialMemberList = memberList,
            receiveScheduleChangeNotification = this.isReceivingSharedEventAlarm,
            receiveInvitationNotification = this.isReceivingInvitationAlarm,
            scheduleChangeAlarmType = this.sharedEventAlarmMediaType,
            invitationAlarmType = this.invitationAlarmMediaType,
        ),
        calendarOpenPropertyValue = CalendarOpenProperty(
            isOpenFlag = this.isOpened,
            url = this.openUrl,
        ),
        sortOrderValue = this.sortOrderNumber,
        calendarType = this.calendarKind,
        isDefaultValue = this.isDefault,
        isAssociateReservation = this.accountId > 0,
    )
