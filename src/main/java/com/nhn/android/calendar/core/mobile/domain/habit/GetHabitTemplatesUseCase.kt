/*
 * Loads habit templates from HabitTemplateRepository on the IO dispatcher and wraps them in
 * HabitTemplates. getHabitTemplates is the entry point: it runs execute through the base invoke
 * and returns a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.habit.model.HabitTemplates
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetHabitTemplatesUseCase @Inject constructor(
    private val habitTemplateRepository: HabitTemplateRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoroutinesUseCase<Unit, HabitTemplates>(dispatcher) {

    override suspend fun execute(parameter: Unit): HabitTemplates {
        val templates = habitTemplateRepository.getTemplates()
        // An empty list makes check throw IllegalStateException, so HabitTemplates is never built
        // from an empty list.
        check(templates.isNotEmpty()) { "A Habit Template List from NRC config is empty" }
        return HabitTemplates(templates)
    }

    suspend fun getHabitTemplates(): Result<HabitTemplates> {
        return invoke(Unit)
    }
}
