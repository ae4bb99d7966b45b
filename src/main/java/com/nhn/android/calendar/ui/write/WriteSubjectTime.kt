/*
 * Holds the editable time range and repeat day type of an event, plus optional unchanging original
 * event data.
 */
package com.nhn.android.calendar.ui.write

import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.model.type.RepeatDayType
import com.nhn.android.calendar.support.date.DatetimeRange

data class WriteSubjectTime @JvmOverloads constructor(
    var datetimeRange: DatetimeRange,
    var repeatDayType: RepeatDayType,
    val originEventData: EventData? = null,
)
