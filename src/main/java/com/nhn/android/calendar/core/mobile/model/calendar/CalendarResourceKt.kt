/*
 * Extension functions on CalendarResource answer access questions from its grade code and account
 * id. They also project the resource into the smaller CalendarCommonResource.
 */
@file:JvmName("CalendarResourceKt")

package com.nhn.android.calendar.core.mobile.model.calendar

import com.nhn.android.calendar.core.model.acl.ACLRole

/**
 * Only a positive id counts as an account, so zero and negative values mean none.
 */
fun CalendarResource.hasAccountId(): Boolean = accountId > 0

fun CalendarResource.toCalendarCommonResource(memberSize: Int, accountEmail: String): CalendarCommonResource {
    // The resource does not store memberSize, so the caller must pass it in. A null ownerMail is
    // replaced by accountEmail.
    return CalendarCommonResource(
        calendarPath = calendarPath,
        calendarId = calendarId,
        calendarName = calendarName,
        categoryColorId = categoryColorId,
        ownerMail = ownerMail ?: accountEmail,
        visible = isVisible,
        calendarType = calendarType,
        isDefaultCalendar = isDefaultCalendar,
        memberSize = memberSize,
        isOpened = isOpened,
        accountId = accountId,
        gradeCode = gradeCode,
        sortOrder = sortOrder,
        createDate = createDate,
    )
}

fun CalendarResource.isMaster(): Boolean {
    return gradeCode == ACLRole.MASTER
}

fun CalendarResource.isReadOnly(): Boolean {
    return gradeCode.isReadOnlyOrInquiryOnly()
}
