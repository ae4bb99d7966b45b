package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.model.wear.WearTodo
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * endDate is re-formatted from the compact form to ISO yyyy-MM-dd. If endDateAlt does not parse,
 * DateTimeParseException aborts the whole conversion.
 */
fun WearTodo.toTodo() = Todo(
    id = idAlt,
    todoCalendarId = todoCalendarIdAlt,
    todoGroupServerId = todoGroupServerIdAlt,
    todoServerId = todoServerIdAlt,
    todoContent = todoContentAlt,
    todoDescription = todoDescriptionAlt,
    endDate = LocalDate.parse(endDateAlt, DateTimeFormatters.compactDate)
        .format(DateTimeFormatter.ISO_DATE),
    completeType = completeTypeAlt,
    colorGroupId = colorGroupIdAlt,
    createDateTime = createDateTimeAlt,
    eTag = eTagAlt
)
