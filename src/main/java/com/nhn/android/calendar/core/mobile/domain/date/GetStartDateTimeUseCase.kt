/*
 * Gives the default start date-time: today, with the current time rounded up to the whole hour and
 * capped at 23:00, or left unrounded if the rounding result is null.
 */
package com.nhn.android.calendar.core.mobile.domain.date

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.Unit

class GetStartDateTimeUseCase @Inject constructor(
    private val adjustedMinuteOrDefault: AdjustedMinuteOrDefaultUseCase,
) : UseCase<Unit, ZonedDateTime>() {

    override fun execute(parameters: Unit): ZonedDateTime {
        return adjustedMinuteOrDefault.adjustedOrDefault(
            date = LocalDateSupport.today(),
            time = null,
        )
    }
}
