package com.nhn.android.calendar.api.caldav.model.converter

import com.nhn.android.calendar.api.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.db.model.TodoGroup

class TodoGroupModelConverter : ResponseModelConverter<TodoGroupPropertyResponseBody, List<TodoGroup>> {

    override fun convert(responseBody: TodoGroupPropertyResponseBody): List<TodoGroup> =
        responseBody.taskGroups.map {
            // Every group gets the response-level user id and modified time as both its register
            // and modify values. Only name, server id and sort order come from the individual
            // entry.
            TodoGroup().also { group ->
                group.modifyUserId = responseBody.userId
                group.registerUserId = responseBody.userId
                group.modifyDatetime = responseBody.modifiedDatetime
                group.registerDatetime = responseBody.modifiedDatetime
                group.groupName = it.groupName
                group.groupServerId = it.groupId
                group.sortOrder = it.sortOrder
            }
        }
}
