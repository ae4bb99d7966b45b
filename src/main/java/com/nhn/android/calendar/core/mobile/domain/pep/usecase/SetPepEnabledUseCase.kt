/*
 * Passes a Boolean enabled flag to AiRecommendationSettingRepository.setEnabled, through
 * CoroutinesUseCase built with the injected IO dispatcher. It does not read the current value or
 * check the input first.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SetPepEnabledUseCase @Inject constructor(
    private val repository: AiRecommendationSettingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Boolean, Unit>(ioDispatcher) {

    override suspend fun execute(parameter: Boolean) {
        repository.setEnabled(parameter)
    }
}
