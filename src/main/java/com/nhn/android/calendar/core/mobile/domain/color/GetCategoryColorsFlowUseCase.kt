/*
 * Wraps a single repository read of the category colors in a cold flow that runs on the IO
 * dispatcher, so each collection reads the repository again and emits one list.
 */
package com.nhn.android.calendar.core.mobile.domain.color

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetCategoryColorsFlowUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val categoryColorRepository: CategoryColorRepository,
) : FlowUseCase<Unit, List<CategoryColor>>() {

    override fun createFlow(parameters: Unit): Flow<List<CategoryColor>> = flow {
        emit(categoryColorRepository.getCategoryColors())
    }.flowOn(dispatcher)

    /**
     * Parameterless entry point that hands Unit to the execute inherited from FlowUseCase.
     */
    fun observeCategoryColors() =
        execute(Unit)
}
