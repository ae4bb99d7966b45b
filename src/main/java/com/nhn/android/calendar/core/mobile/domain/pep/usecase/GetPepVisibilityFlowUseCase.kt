/*
 * Emits whether the feature should be visible, recomputed whenever either the calendar stream or
 * the AI recommendation setting stream emits.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class GetPepVisibilityFlowUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val aiRecommendationSettingRepository: AiRecommendationSettingRepository,
) {
    operator fun invoke(): Flow<Boolean> {
        // combine emits nothing until both sources have emitted once. A null calendar model counts
        // as not visible, so the result is true only when the calendars are visible and the
        // setting is enabled.
        return combine(
            calendarRepository.observeCalendars(),
            aiRecommendationSettingRepository.observeEnabled(),
        ) { calendarUiModel, isEnabled ->
            (calendarUiModel?.isVisible ?: false) && isEnabled
        }
    }
}
