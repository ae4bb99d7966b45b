/*
 * Adds the given PlaceInfo to place history through PlaceSearchRepository.addPlaceHistory, run by
 * CoroutinesUseCase set up with the injected IO dispatcher. Ordering, duplicates and limits of the
 * history are left to the repository.
 */
package com.nhn.android.calendar.core.mobile.domain.place

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SetPlaceHistoryUseCase @Inject constructor(
    private val repository: PlaceSearchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<PlaceInfo, Unit>(ioDispatcher) {

    override suspend fun execute(parameter: PlaceInfo) {
        repository.addPlaceHistory(parameter)
    }
}
