/*
 * Loads a habit by event id and builds its schedule for one month. Day states come from
 * GetHabitDayStateListFromRRuleUseCase and are stored in a LongSparseArray keyed by each state's
 * epoch day. A missing habit and a failed expansion both give a schedule with no recorded days,
 * never an error.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import android.util.LongSparseArray

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.model.habit.HabitDayState
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthSchedule
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthScheduleMap

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetHabitMonthScheduleUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
    private val getHabitDayStateListFromRRule: GetHabitDayStateListFromRRuleUseCase,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetHabitMonthScheduleUseCase.Parameters, HabitMonthSchedule>(dispatcher) {

    data class Parameters(
        val habitEventId: Long,
        val firstDateOfMonth: LocalDate,
    )

    suspend fun getHabitMonthSchedule(habitEventId: Long, firstDateOfMonth: LocalDate) =
        invoke(
            parameters =
            Parameters(
                habitEventId = habitEventId,
                firstDateOfMonth = firstDateOfMonth,
            ),
        )

    override suspend fun execute(parameters: Parameters): HabitMonthSchedule {
        /**
         * If no habit has this id, HabitMonthSchedule.create builds the schedule for the month
         * from its first date alone.
         */
        val habit = habitRepository.getHabit(parameters.habitEventId)
            ?: return HabitMonthSchedule.create(parameters.firstDateOfMonth)
        /**
         * getOrNull turns a failed expansion into null, and orEmpty then turns that into an empty
         * list.
         */
        val habitDayStates =
            getHabitDayStateListFromRRule.getHabitDayStates(
                habit = habit,
                firstDateOfMonth = parameters.firstDateOfMonth,
            ).getOrNull().orEmpty()

        /**
         * Keying by epoch day lets a lookup use the day's number directly; if two states share an
         * epoch day, put keeps the later one.
         */
        return LongSparseArray<HabitDayState>().apply {
            habitDayStates.forEach { habitDayState ->
                this.put(habitDayState.epochDay, habitDayState)
            }
        }.let { habitDayStateArray ->
            HabitMonthSchedule(
                targetMonthFirstDate = parameters.firstDateOfMonth,
                habitMonthScheduleMap = HabitMonthScheduleMap(habitDayStateMap = habitDayStateArray),
            )
        }
    }
}
