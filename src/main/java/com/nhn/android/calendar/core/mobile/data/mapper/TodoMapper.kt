package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.datetime.extension.parseWithFormatterOrNull
import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoRepetition
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.model.alarm.toAlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.toNotificationActionType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoImportant
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import com.nhn.android.calendar.core.model.todo.TodoResource
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

// TodoNotificationDomainModel -> TodoNotification
internal fun TodoNotificationDomainModel.toTodoNotificationEntity() = TodoNotification().apply {
    this.todoId = this@toTodoNotificationEntity.todoId
    // The schedule time is converted to UTC before it is formatted as an ISO date-time string; a
    // null time stays null.
    this.scheduleTime = this@toTodoNotificationEntity.scheduleTime?.toUtc()?.format(DateTimeFormatters.isoDateTime)
    this.actionType = this@toTodoNotificationEntity.actionType.toAlarmActionType()
}

// TodoRepetitionDomainModel -> TodoRepetition
internal fun TodoRepetitionDomainModel.toTodoRepetitionEntity() = TodoRepetition().apply {
    this.eventId = this@toTodoRepetitionEntity.todoId
    this.rrule = this@toTodoRepetitionEntity.rrule
}

// TodoImportantType -> TodoImportant
internal fun TodoImportantType.toTodoImportant() = TodoImportant.fromCode(code)

/**
 * importanceOrder supplied by the caller is placed in calendarColorId, while the entity's
 * categoryColorId passes unchanged into colorId. A null server id, content or description becomes
 * an empty string here.
 */
internal fun Todo.toTodoDomainModel(importanceOrder: Int) = TodoDomainModel(
    todoId = this.todoId,
    todoCalendarId = this.todoCalendarId,
    todoGroupServerId = this.todoGroupId,
    todoServerId = this.todoServerId ?: "",
    todoPath = this.todoPath,
    todoContent = this.todoContent ?: "",
    todoDescription = this.todoDescription ?: "",
    endDate = this.endDatetime?.parseWithFormatterOrNull(DateTimeFormatters.compactDate),
    completeType = this.completeType,
    importantType = this.importantType,
    repeatCompositionType = this.repeatCompositionType,
    repeatEndDate = this.repeatEndYmd?.parseWithFormatterOrNull(DateTimeFormatters.compactDate),
    calendarColorId = importanceOrder,
    colorId = this.categoryColorId,
)

// TodoNotification -> TodoNotificationDomainModel
internal fun TodoNotification.toTodoNotificationDomainModel() = TodoNotificationDomainModel(
    todoId = todoId,
    scheduleTime = scheduleZonedDateTime,
    actionType = actionType?.toNotificationActionType() ?: error("할 일 알림 actionType이 없습니다. todoId=$todoId"),
)

// TodoRepetition -> TodoRepetitionDomainModel
internal fun TodoRepetition.toTodoRepetitionDomainModel() = TodoRepetitionDomainModel(
    todoId = eventId,
    rrule = rrule,
)

// TodoDomainModel -> Todo
internal fun TodoDomainModel.toTodoEntity(): Todo = Todo().apply {
    todoId = this@toTodoEntity.todoId
    todoCalendarId = this@toTodoEntity.todoCalendarId
    todoGroupId = this@toTodoEntity.todoGroupServerId
    todoServerId = this@toTodoEntity.todoServerId
    todoPath = this@toTodoEntity.todoPath
    todoContent = this@toTodoEntity.todoContent
    todoDescription = this@toTodoEntity.todoDescription
    // endDate is written in the same compact-date format that toTodoDomainModel and toTodoResource
    // parse.
    endDatetime = this@toTodoEntity.endDate?.format(DateTimeFormatters.compactDate)
    completeType = this@toTodoEntity.completeType
    importantType = this@toTodoEntity.importantType
    categoryColorId = this@toTodoEntity.colorId
    repeatCompositionType = this@toTodoEntity.repeatCompositionType
    repeatEndYmd = this@toTodoEntity.repeatEndDate?.format(DateTimeFormatters.compactDate)
    // The owner fields come from the current auth session and the stored nickname at mapping time,
    // not from the domain model, and getAuth is called once for each field.
    masterUserId = AuthHelper.getAuth().userId
    masterName = NaverCalendarInfo.getNicknamePrefs()
    masterEmail = AuthHelper.getAuth().email
    // createDate and registerDatetime each call now(), so the two values can differ slightly.
    createDate = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
    registerDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
}

internal fun Todo.toTodoResource(importanceOrder: Int) = TodoResource(
    todoId = this.todoId,
    todoCalendarId = this.todoCalendarId,
    todoGroupServerId = this.todoGroupId,
    todoServerId = this.todoServerId ?: "",
    todoPath = this.todoPath,
    todoContent = this.todoContent,
    todoDescription = this.todoDescription ?: "",
    endDate = this.endDatetime?.parseWithFormatterOrNull(DateTimeFormatters.compactDate),
    completeType = this.completeType,
    importantType = this.importantType.toTodoImportant(),
    repeatCompositionType = this.repeatCompositionType,
    repeatEndDate = this.repeatEndYmd?.parseWithFormatterOrNull(DateTimeFormatters.compactDate),
    colorId = this.categoryColorId.takeIf { !CategoryColorType.isInvalid(it) } ?: importanceOrder,
    createDateTime = try {
        // createDate is parsed with the same ISO date-time formatter that toTodoEntity uses to
        // write it.
        LocalDateTime.parse(this.createDate, DateTimeFormatters.isoDateTime)
    } catch (e: DateTimeParseException) {
        // An unparsable createDate gives a null createDateTime rather than failing the whole
        // mapping.
        null
    },
)

internal fun Todo.updateTodoFromDomainModel(todoDomainModel: TodoDomainModel): Todo {
    return this.apply {
        // 다른 필드들은 업데이트하지 않고 수정에 필요한 필드들만 업데이트
        todoId = todoDomainModel.todoId
        todoCalendarId = todoDomainModel.todoCalendarId
        todoGroupId = todoDomainModel.todoGroupServerId
        todoContent = todoDomainModel.todoContent
        todoDescription = todoDomainModel.todoDescription
        // A null endDate or repeatEndDate clears the stored value rather than keeping the old one.
        endDatetime = todoDomainModel.endDate?.format(DateTimeFormatters.compactDate)
        completeType = todoDomainModel.completeType
        importantType = todoDomainModel.importantType
        categoryColorId = todoDomainModel.colorId
        repeatCompositionType = todoDomainModel.repeatCompositionType
        repeatEndYmd = todoDomainModel.repeatEndDate?.format(DateTimeFormatters.compactDate)
    }
}
