/*
 * Turns an optional repeat end instant into a Datetime. A missing end date gives
 * SupportDateTime.infiniteDateTime, which marks an open-ended repeat.
 */
package com.nhn.android.calendar.core.mobile.domain.ical

import com.nhn.android.calendar.core.datetime.extension.withDefaultLocalTime
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import net.fortuna.ical4j.model.Date
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class GetRepeatEndDateWithUntilUseCase() {

    fun convertUntilDate(endDate: Date?, isAllDay: Boolean, startTz: String): Datetime {
        return endDate?.let {
            val utcEnd = ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(endDate.time), ZoneId.of("GMT"))
            // The epoch millis are read in GMT. Non-all-day ends move to the same instant in
            // startTz, so 15:00 GMT with startTz "Asia/Seoul" becomes 00:00 the next day.
            // ZoneId.of throws on an unknown zone id.
            val localEnd = (if (isAllDay) utcEnd.withDefaultLocalTime() else utcEnd.withZoneSameInstant(ZoneId.of(startTz)))
            DatetimeSupport.fromZonedDateTime(localEnd)
        } ?: SupportDateTime.infiniteDateTime
    }
}
