/*
 * Reads the AI recommendation setting from its repository on each call and passes the IO
 * dispatcher to the base use case. GetPepNudgeUseCase returns no nudge when this reports false.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class IsAiRecommendationEnabledUseCase @Inject constructor(
    private val repository: AiRecommendationSettingRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Boolean>(ioDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return repository.isEnabled()
    }
}
