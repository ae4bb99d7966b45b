/*
 * Turns a date and an optional time into a ZonedDateTime whose time is rounded up to a whole hour
 * by AdjustedMinuteUseCase.
 */
package com.nhn.android.calendar.core.mobile.domain.date

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * [LocalTime]을 받아 분 단위를 보정한다
 */
class AdjustedMinuteOrDefaultUseCase @Inject constructor(
    private val adjustedMinute: AdjustedMinuteUseCase,
) {

    fun adjustedOrDefault(
        date: LocalDate,
        time: LocalTime?,
        zoneId: ZoneId = AppClock.clock.zone,
        now: LocalTime = LocalTimeSupport.currentTime(),
    ): ZonedDateTime {
        // If getOrNull gives null for the use case result, this falls back to the given time, or
        // to now when time is null, without any rounding.
        return adjustedMinute.adjustedMinuteResult(date, time, zoneId, now).getOrNull()
            ?: ZonedDateTimeSupport.zonedDateTimeAt(date, time ?: now, zoneId)
    }
}
