package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource

internal fun TodoCalendar.toTodoCalendarResource(): TodoCalendarResource {
    // A null ctag or createDate becomes an empty string. After a round trip through
    // toTodoCalendar, those fields therefore hold "" instead of null.
    return TodoCalendarResource(
        todoCalendarId = todoCalendarId,
        categoryColorId = categoryColorId,
        calendarName = calendarName,
        calendarPath = calendarPath,
        calendarType = calendarType,
        domainName = domainName,
        domainId = domainId,
        gradeCode = aclRole,
        actionType = actionType,
        isOpen = openYn,
        openUrl = openUrl,
        ownerId = ownerId,
        isShare = shareYn,
        syncToken = syncToken,
        isVisible = visibleYn,
        ctag = ctag.orEmpty(),
        sortOrder = sortOrder,
        createDate = createDate.orEmpty(),
    )
}

internal fun TodoCalendarResource.toTodoCalendar(): TodoCalendar {
    return TodoCalendar().let { calendar ->
        calendar.todoCalendarId = todoCalendarId
        calendar.categoryColorId = categoryColorId
        calendar.calendarName = calendarName
        calendar.calendarPath = calendarPath
        calendar.calendarType = calendarType
        calendar.domainName = domainName
        calendar.domainId = domainId
        // gradeCode is written back into aclRole, which reverses the rename made in
        // toTodoCalendarResource.
        calendar.aclRole = gradeCode
        calendar.actionType = actionType
        calendar.openYn = isOpen
        calendar.openUrl = openUrl
        calendar.ownerId = ownerId
        calendar.shareYn = isShare
        calendar.syncToken = syncToken
        calendar.visibleYn = isVisible
        // ctag is copied as-is, so an empty string stays empty and is not turned back into null.
        calendar.ctag = ctag
        calendar.sortOrder = sortOrder
        calendar.createDate = createDate
        calendar
    }
}
