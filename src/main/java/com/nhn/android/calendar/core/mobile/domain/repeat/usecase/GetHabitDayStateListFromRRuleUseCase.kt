/*
 * Expands a habit's repeat rule into its day states for one month, running on the IO dispatcher.
 * The month's first date becomes a plain date for all-day habits or a midnight ZonedDateTime in
 * the app zone otherwise, and the range runs from that value to one month later. HabitRRuleParser
 * then expands the habit over that range with no schedule splitting, and its list is returned as
 * is.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.range.TemporalRange
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.HabitRRuleParser
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetHabitDayStateListFromRRuleUseCase @Inject constructor(
    private val habitRRuleParser: HabitRRuleParser,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetHabitDayStateListFromRRuleUseCase.Parameters, List<HabitDayState>>(dispatcher) {
    data class Parameters(
        val habit: Habit,
        val firstDateOfMonth: LocalDate,
    )

    suspend fun getHabitDayStates(
        habit: Habit,
        firstDateOfMonth: LocalDate,
    ) =
        invoke(
            parameters =
            Parameters(
                habit = habit,
                firstDateOfMonth = firstDateOfMonth,
            ),
        )

    override suspend fun execute(parameters: Parameters): List<HabitDayState> {
        /**
         * The range ends must have the same temporal type as the habit's own times, so all-day
         * habits keep LocalDate and the others get zoned values.
         */
        val monthStartDate = parameters.firstDateOfMonth.toTemporalByIsAllDay(parameters.habit.isAllDay())
        /**
         * Example: the 1st of February gives a range from the 1st of February to the 1st of March,
         * at midnight when the habit isn't all-day.
         */
        val monthEndDate = monthStartDate.plus(1, ChronoUnit.MONTHS)
        val temporalRange = TemporalRange.of(monthStartDate, monthEndDate)

        return habitRRuleParser.parse(
            event = parameters.habit,
            searchRange = temporalRange,
            splitType = ScheduleSplitType.NONE,
        )
    }

    private fun LocalDate.toTemporalByIsAllDay(isAllDay: Boolean): Temporal {
        return if (isAllDay) {
            this
        } else {
            // Midnight uses the zone AppClock reports at call time, so the range follows the app's
            // current zone.
            ZonedDateTime.of(this, LocalTime.of(0, 0, 0), AppClock.getZone())
        }
    }
}
