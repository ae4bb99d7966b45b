/*
 * Passes the given event id to habitRepository.deleteHabitById on the IO dispatcher and hands its
 * Int back unchanged; callers reach it through the base class invoke, since no wrapper is
 * declared.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetHabitCompletePercentUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoroutinesUseCase<Long, Int>(dispatcher) {

    override suspend fun execute(parameter: Long): Int {
        return habitRepository.deleteHabitById(parameter)
    }
}
