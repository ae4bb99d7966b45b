package com.nhn.android.calendar.db.ext

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.time.LocalDate

fun Todo.toLocalDate(): LocalDate? =
    try {
        // Any parse exception, such as text that is not in the compact date format, gives null.
        LocalDate.parse(endDatetime, DateTimeFormatters.compactDate)
    } catch (e: Exception) {
        null
    }

fun Todo.toDatetime(): Datetime? =
    if (repeatEndYmd.isNullOrEmpty().not()) {
        Datetime(repeatEndYmd, "yyyy-MM-dd HH:mm:ss")
    } else {
        null
    }
