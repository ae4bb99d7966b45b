/*
 * Holds an editable datetime range and repeat day type, plus an optional originating event; Java
 * callers may omit the event, leaving it null.
 */
package com.nhn.android.calendar.feature.write.ui

import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.EventData

data class WriteSubjectTime @JvmOverloads constructor(
    var datetimeRange: DatetimeRange,
    var repeatDayType: RepeatDayType,
    val originEventData: EventData? = null,
)
