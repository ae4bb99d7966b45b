/*
 * Turns a ShowMapViewInput into a ShowMapViewFragment UI event. It copies the place and color id
 * straight through and asks IsReadOnlyUseCase whether the schedule is read-only. Nothing is
 * cached, so each call queries isReadOnly again.
 */
package com.nhn.android.calendar.domain.map

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.domain.event.IsReadOnlyUseCase
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel.UiEvent.ShowMapViewFragment
import javax.inject.Inject

class ShowMapViewUseCase @Inject constructor(
    private val isReadOnly: IsReadOnlyUseCase,
) : UseCase<ShowMapViewInput, ShowMapViewFragment>() {
    override fun execute(parameters: ShowMapViewInput): ShowMapViewFragment {
        return ShowMapViewFragment(
            placeInfo = parameters.placeInfo,
            isReadOnly = isReadOnly.isReadOnly(
                data = parameters.scheduleUiData,
            ),
            backgroundColorId = parameters.backgroundColorId,
        )
    }
}
