/*
 * Builds a flow of holiday dates for a date range by reading the time zone id first. It then
 * either emits one empty set or forwards the repository's date stream for that zone and range,
 * with each list turned into a set.
 */
package com.nhn.android.calendar.core.mobile.domain.annual

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetHolidaysUseCase @Inject constructor(
    private val annualEventRepository: AnnualEventRepository,
    private val timeZoneRepository: TimeZoneRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<GetHolidaysUseCase.Params, Set<LocalDate>>() {

    data class Params(val range: LocalDateRange)

    override fun createFlow(parameters: Params): Flow<Set<LocalDate>> = flow {
        val timeZoneId = timeZoneRepository.getTimeZoneId()
        /**
         * With a null or empty zone id no lookup happens: the flow emits one empty set and
         * completes.
         */
        if (timeZoneId.isNullOrEmpty()) {
            emit(emptySet())
        } else {
            emitAll(
                annualEventRepository.observeAnnualEventDates(timeZoneId, parameters.range)
                    .map { it.toSet() },
            )
        }
    }.flowOn(ioDispatcher)
}
