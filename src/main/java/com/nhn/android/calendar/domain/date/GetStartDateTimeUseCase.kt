/*
 * Builds a start date-time for today by passing today's date to AdjustedMinuteOrDefaultUseCase,
 * with no dispatcher.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase
import java.time.ZonedDateTime
import javax.inject.Inject

class GetStartDateTimeUseCase @Inject constructor(
    private val adjustedMinuteOrDefault: AdjustedMinuteOrDefaultUseCase,
) : UseCase<Unit, ZonedDateTime>() {
    override fun execute(parameters: Unit): ZonedDateTime {
        val today = LocalDateSupport.today()
        // The null second argument means no time is supplied, so the adjusting use case settles
        // the time of day by its own rules.
        return adjustedMinuteOrDefault.getAdjustedDateTime(today, null)
    }
}
