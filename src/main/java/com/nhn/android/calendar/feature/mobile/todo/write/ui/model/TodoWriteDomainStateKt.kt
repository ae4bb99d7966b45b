@file:JvmName("TodoWriteDomainStateKt")

package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.toGroupUiModels
import com.nhn.android.calendar.core.model.noti.NotificationActionType
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationScreenState

fun TodoWriteDomainState.Loaded.toTodoGroupUiModels(): List<TodoGroupUiModel> {
    return todoGroupResources.toGroupUiModels()
}

fun TodoWriteDomainState.Loaded.toTodoScreenState(): TodoScreenState {
    return TodoScreenState(
        id = todoDomainModel.todoId,
        content = todoDomainModel.todoContent,
        endDate = todoDomainModel.endDate,
        description = todoDomainModel.todoDescription,
        completeType = todoDomainModel.completeType,
        importantType = todoDomainModel.importantType,
        calendarColorId = todoDomainModel.calendarColorId,
        colorId = todoDomainModel.colorId,
        selectedTodoGroupId = todoDomainModel.todoGroupServerId,
        groupNames = todoGroupResources.map { it.name },
        isEdited = editState == TodoWriteEditState.Edit,
    )
}

fun TodoWriteDomainState.Loaded.toNotificationScreenState(): NotificationScreenState {
    // A null notification model, or any action type other than EMAIL, falls back to PopUp.
    val notificationType = if (notificationModel?.actionType == NotificationActionType.EMAIL) {
        NotificationType.Mail
    } else {
        NotificationType.PopUp
    }
    val repeatNotificationType = RepeatNotificationType.resolveRepeatNotificationType(
        startDate = todoDomainModel.endDate,
        alarmDate = notificationModel?.scheduleTime?.toLocalDate(),
    )

    return NotificationScreenState(
        notificationType = notificationType,
        repeatNotificationType = repeatNotificationType,
        scheduleTime = notificationModel?.scheduleTime,
    )
}

fun TodoWriteDomainState.Loaded.toRepetitionScreenState(): RepetitionScreenState {
    return RepetitionScreenState(
        todoRepeatInfo = repetitionModel?.toTodoRepeatInfo(),
    )
}
