/*
 * Computes the next date after a given date for an anniversary repeat kind, and returns the date
 * itself when there is no repeat.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import java.time.LocalDate
import javax.inject.Inject

class GetUntilUseCase @Inject constructor() : UseCase<Pair<LocalDate, AnniversaryRepeat>, LocalDate>() {
    private fun getNextUntilDate(localDate: LocalDate, repeat: AnniversaryRepeat): LocalDate {
        // The when covers every AnniversaryRepeat value with no else branch. plusYears clamps to
        // the last valid day, so a leap-day date moves to February 28.
        return when (repeat) {
            AnniversaryRepeat.NONE -> localDate
            AnniversaryRepeat.YEARLY -> localDate.plusYears(1)
            AnniversaryRepeat.DAILY_100 -> localDate.plusDays(100)
            AnniversaryRepeat.DAILY_1000 -> localDate.plusDays(1000)
        }
    }

    override fun execute(parameters: Pair<LocalDate, AnniversaryRepeat>): LocalDate {
        return getNextUntilDate(parameters.first, parameters.second)
    }
}
