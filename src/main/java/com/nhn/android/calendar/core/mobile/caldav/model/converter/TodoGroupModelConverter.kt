package com.nhn.android.calendar.core.mobile.caldav.model.converter

import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupPropertyResponseBody
import com.nhn.android.calendar.core.mobile.caldav.model.TodoGroupResponse
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup

class TodoGroupModelConverter : ResponseModelConverter<TodoGroupPropertyResponseBody, List<TodoGroup>> {

    override fun convert(responseBody: TodoGroupPropertyResponseBody): List<TodoGroup> {
        return responseBody.taskGroups.map { response: TodoGroupResponse ->
            TodoGroup().apply {
                // Every group gets the same body-level calendarMaster and ctag for both its
                // register and modify fields, so groups from one response cannot be told apart by
                // these values.
                modifyUserId = responseBody.calendarMaster
                registerUserId = responseBody.calendarMaster
                modifyDatetime = responseBody.ctag
                registerDatetime = responseBody.ctag
                name = response.groupName
                serverId = response.groupId
                sortOrder = response.groupOrder
            }
        }.toList()
    }
}
