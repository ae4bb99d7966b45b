/*
 * Builds the bind model for a recommended event by passing the start date and event straight to
 * RecommendEventRepository.makeBindModel, adding no logic of its own.
 */
package com.nhn.android.calendar.domain.event.recommend

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel
import javax.inject.Inject

internal class MakeRecommendBindModelUseCase @Inject constructor(
    private val repository: RecommendEventRepository,
) : UseCase<MakeRecommendBindModelData, RecommendEventBindModel>() {

    override fun execute(parameters: MakeRecommendBindModelData): RecommendEventBindModel {
        return repository.makeBindModel(parameters)
    }
}
