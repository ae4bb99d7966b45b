/*
 * Moves an event's start and end in place so they fall on a selected date, using
 * ZonedDateTimeSupport.splitByDate in the event's start timezone. The EventData passed in is
 * mutated, which is why the doc asks for a copy.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toZonedDateTimeAt
import com.nhn.android.calendar.legacy.model.db.event.EventData
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

class MoveScheduleToSelectedDateUseCase @Inject constructor() {
    /**
     * @param dst raw data. copy data 사용을 권장.
     */
    fun moveToSelectedDate(dst: EventData, selectedDate: LocalDate) {
        // When the event is missing, dst is left untouched.
        val event = dst.event ?: return

        val splitDate = selectedDate
        // Start and end are both read in startTimezone, and ZoneId.of throws when that id is not a
        // valid zone.
        val zoneId = ZoneId.of(event.startTimezone)
        val start = event.start.toZonedDateTimeAt(zoneId)
        val end = event.end.toZonedDateTimeAt(zoneId)

        val (correctedStartZonedDateTime, correctedEndZonedDateTime) =
            ZonedDateTimeSupport.splitByDate(start, end, splitDate)

        // Both fields are written only after splitByDate has returned, so the event never holds a
        // new start with an old end.
        event.start = DatetimeSupport.instance.fromZonedDateTime(correctedStartZonedDateTime)
        event.end = DatetimeSupport.instance.fromZonedDateTime(correctedEndZonedDateTime)
    }
}
