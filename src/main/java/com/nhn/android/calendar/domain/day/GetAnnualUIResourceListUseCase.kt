/*
 * Wraps the static AnnualEventApp lookup in a coroutine use case, so the annual-event UI resources
 * for a date are fetched on the injected IO dispatcher.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAnnualUIResourceListUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<LocalDate, AnnualUIResourceList>(ioDispatcher) {
    override suspend fun execute(parameters: LocalDate): AnnualUIResourceList {
        // Nothing is cached or changed here; the caller gets exactly what AnnualEventApp returns
        // for the date.
        return AnnualEventApp.getAnnualUIResourceList(parameters)
    }
}
