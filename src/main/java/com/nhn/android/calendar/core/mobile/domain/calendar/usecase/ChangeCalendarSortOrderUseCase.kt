/*
 * Saves a new calendar ordering by passing the CalendarSortOrder list in Params to
 * CalendarRepository.updateSortOrders and returning its Boolean result unchanged. It runs through
 * the CoroutinesUseCase base. Unlike the installation use cases, its IO dispatcher has no default
 * and must be injected.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangeCalendarSortOrderUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ChangeCalendarSortOrderUseCase.Params, Boolean>(dispatcher) {
    override suspend fun execute(parameter: Params): Boolean {
        return calendarRepository.updateSortOrders(parameter.calendarSortOrderList)
    }

    data class Params(
        val calendarSortOrderList: List<CalendarSortOrder>
    )
}
