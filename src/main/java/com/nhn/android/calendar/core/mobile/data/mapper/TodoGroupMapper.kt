package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource

internal fun TodoGroup.toTodoGroupResource(): TodoGroupResource {
    // name, registerDatetime and modifyDatetime must be non-null. checkNotNull throws
    // IllegalStateException with the group id in the message, and the id identifies the failing
    // row.
    return TodoGroupResource(
        id = id,
        calendarId = calendarId,
        serverId = serverId,
        name = checkNotNull(name) {
            "할 일 그룹 이름이 없습니다. todoGroupId=$id"
        },
        registerUserId = registerUserId,
        registerDateTime = checkNotNull(registerDatetime) {
            "할 일 그룹 등록 시각이 없습니다. todoGroupId=$id"
        },
        modifyUserId = modifyUserId,
        modifyDateTime = checkNotNull(modifyDatetime) {
            "할 일 그룹 수정 시각이 없습니다. todoGroupId=$id"
        },
        sortOrder = sortOrder,
    )
}

internal fun List<TodoGroup>.toTodoGroupResourceList(): List<TodoGroupResource> {
    // A single group with a null required field makes the whole list conversion throw. No partial
    // list is returned.
    return map { todoGroup ->
        todoGroup.toTodoGroupResource()
    }
}
