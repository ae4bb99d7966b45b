/*
 * Fetches the sports event template for the given id through
 * SportsEventTemplateRepository.findTemplate, on the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.SportsEventTemplateRepository
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplate
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetSportsEventTemplateUseCase @Inject constructor(
    private val sportsEventTemplateRepository: SportsEventTemplateRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, SportsEventTemplate?>(ioDispatcher) {

    /**
     * The repository result is returned unchanged, so a null from findTemplate reaches the caller
     * as null and not as an error.
     */
    override suspend fun execute(parameter: Long): SportsEventTemplate? {
        return sportsEventTemplateRepository.findTemplate(parameter)
    }
}
