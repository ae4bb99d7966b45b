/*
 * Loads the annual UI resource list for a date from the annual event repository, with the
 * CoroutinesUseCase base given the IO dispatcher to run the lookup.
 */
package com.nhn.android.calendar.core.mobile.domain.annual

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetAnnualUIResourceListUseCase @Inject constructor(
    private val annualEventRepository: AnnualEventRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<LocalDate, AnnualUIResourceList>(ioDispatcher) {

    /**
     * The date is forwarded unchanged; which events it selects is decided entirely by the
     * repository.
     */
    override suspend fun execute(parameter: LocalDate): AnnualUIResourceList {
        return annualEventRepository.getAnnualUIResourceList(parameter)
    }
}
