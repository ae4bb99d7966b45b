package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.model.wear.WearTodo
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * endDate is re-formatted from the compact form to ISO yyyy-MM-dd. If endDate does not parse,
 * DateTimeParseException aborts the whole conversion.
 */
fun WearTodo.toTodo() = Todo(
    id = id,
    todoCalendarId = todoCalendarId,
    todoGroupServerId = todoGroupServerId,
    todoServerId = todoServerId,
    todoContent = todoContent,
    todoDescription = todoDescription,
    endDate = LocalDate.parse(endDate, DateTimeFormatters.compactDate)
        .format(DateTimeFormatter.ISO_DATE),
    completeType = completeType,
    colorGroupId = colorGroupId,
    createDateTime = createDateTime,
    eTag = eTag
)
