/*
 * Rounds a time up to the next whole hour on a given date and zone, capping it at 23:00.
 * adjustedMinuteResult packs its arguments into a Parameter and calls the inherited invoke, which
 * returns a Result; execute unpacks a Parameter into adjust, where the rounding happens.
 */
package com.nhn.android.calendar.core.mobile.domain.date

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * [LocalTime]을 받아 분 단위를 보정한다 ex i) 16:20 -> 17:00, i) 16:45 -> 17:00 ii) 16:00 -> 16:00
 */
class AdjustedMinuteUseCase @Inject constructor() :
    UseCase<AdjustedMinuteUseCase.Parameter, ZonedDateTime>() {

    private fun adjust(
        date: LocalDate,
        time: LocalTime?,
        zoneId: ZoneId = AppClock.clock.zone,
        now: LocalTime = LocalTimeSupport.currentTime(),
    ): ZonedDateTime {
        // A null time means the current time is rounded instead; for example, a current time of
        // 16:20 gives 17:00.
        val targetTime = time ?: now
        val hour = targetTime.hour
        val min = targetTime.minute
        // 23시 이후는 23:00 으로 고정한다
        return if (hour >= LATE_HOUR) {
            ZonedDateTime.of(date, LocalTime.of(LATE_HOUR, 0), zoneId)
        } else if (min == 0) {
            // Only the minute is checked, so seconds are dropped: 16:00:30 stays 16:00.
            ZonedDateTime.of(date, LocalTime.of(hour, 0), zoneId)
        } else {
            // Any nonzero minute moves the time to the next hour, so 22:30 gives 23:00. Hours of
            // 23 and up are handled first, so plusHours never wraps past midnight.
            ZonedDateTime.of(date, LocalTime.of(hour, 0).plusHours(1), zoneId)
        }
    }

    override fun execute(parameters: Parameter): ZonedDateTime {
        return adjust(
            date = parameters.date,
            time = parameters.selectedTime,
            zoneId = parameters.zoneId,
            now = parameters.now,
        )
    }

    data class Parameter(
        val date: LocalDate,
        val selectedTime: LocalTime?,
        val zoneId: ZoneId = AppClock.clock.zone,
        val now: LocalTime = LocalTimeSupport.currentTime(),
    )

    fun adjustedMinuteResult(
        date: LocalDate,
        time: LocalTime?,
        zoneId: ZoneId = AppClock.clock.zone,
        now: LocalTime = LocalTimeSupport.currentTime(),
    ): Result<ZonedDateTime> {
        return invoke(
            Parameter(
                date = date,
                selectedTime = time,
                zoneId = zoneId,
                now = now,
            ),
        )
    }

    companion object {
        private const val LATE_HOUR = 23
        private const val LATE_MINUTE = 55
    }
}
