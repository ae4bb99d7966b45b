/*
 * Fetches the reservation event template stored under the given id from EventTemplateRepository,
 * on the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.EventTemplateRepository
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetReservationEventTemplateUseCase @Inject constructor(
    private val eventTemplateRepository: EventTemplateRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, ReservationEventTemplate?>(ioDispatcher) {

    /**
     * The id is passed through unchanged, and a null from the repository is returned as is,
     * without mapping or a fallback.
     */
    override suspend fun execute(parameter: Long): ReservationEventTemplate? {
        return eventTemplateRepository.getEventTemplate(parameter)
    }
}
