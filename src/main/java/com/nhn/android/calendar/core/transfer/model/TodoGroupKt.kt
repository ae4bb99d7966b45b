package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.model.wear.WearTodoGroup

/**
 * The three fields are copied across unchanged, with no validation.
 */
fun WearTodoGroup.toTodoGroup() = TodoGroup(
    groupServerId = groupServerId,
    todoCalendarId = todoCalendarId,
    todoGroupName = todoGroupName
)
