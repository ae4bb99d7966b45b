/*
 * Reads the set of color ids in use from the category color repository on the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.color

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetUsedCalendarColorSetUseCase @Inject constructor(
    private val categoryColorRepository: CategoryColorRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Set<Int>>(dispatcher) {

    override suspend fun execute(parameter: Unit): Set<Int> {
        return categoryColorRepository.getCategoryColorIds()
    }

    /**
     * Goes through invoke rather than execute, so callers get the set wrapped in the Result type
     * from CoroutinesUseCase instead of the raw set.
     */
    suspend fun loadUsedColorSet(): Result<Set<Int>> {
        return invoke(Unit)
    }
}
