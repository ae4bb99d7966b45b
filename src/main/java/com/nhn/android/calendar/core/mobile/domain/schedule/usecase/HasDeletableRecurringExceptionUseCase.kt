/*
 * Answers whether a recurring event still has exception entries near a split date. It asks
 * RepeatExceptionDAO for exception event ids after a boundary date and checks whether any of them
 * is positive.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate
import javax.inject.Inject

class HasDeletableRecurringExceptionUseCase @Inject constructor(
    private val repeatExceptionDAO: RepeatExceptionDAO,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<HasDeletableRecurringExceptionUseCase.Parameter, Boolean>(ioDispatcher) {

    override suspend fun execute(parameter: Parameter): Boolean {
        // The boundary is one day before splitDate, sent as an ISO local date string: a split date
        // on the 10th queries with the 9th. An empty id list gives false, and zero or negative ids
        // never count.
        return repeatExceptionDAO.getEventIdsAfter(
            parentEventId = parameter.parentEventId,
            exceptionDate = parameter.splitDate
                .minusDays(1L)
                .format(DateTimeFormatters.isoLocalDate),
        ).any { eventId ->
            eventId > 0
        }
    }

    /**
     * Wraps the arguments in Parameter and goes through invoke, so failures come back inside the
     * Result and are not thrown.
     */
    suspend fun checkDeletable(parentEventId: Long, splitDate: LocalDate): Result<Boolean> {
        return invoke(Parameter(parentEventId = parentEventId, splitDate = splitDate))
    }

    data class Parameter(
        val parentEventId: Long,
        val splitDate: LocalDate,
    )
}
