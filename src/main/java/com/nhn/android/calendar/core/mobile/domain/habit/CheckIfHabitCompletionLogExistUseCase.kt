/*
 * Answers, for a Long event id passed as the parameter, whether the habit repository reports that
 * habit as registered, giving the IO dispatcher to the coroutine base use case.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class CheckIfHabitCompletionLogExistUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoroutinesUseCase<Long, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Long): Boolean {
        return habitRepository.isHabitRegistered(parameters)
    }
}
