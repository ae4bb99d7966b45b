/*
 * Maps each emitted list of album schedules into the UI state's targets, converting every schedule
 * with the view model's context and the date fixed at construction.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.core.common.support.toImmutableList
import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachUiState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.toAttachTargetUiState
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 수집된 일정 목록을 [AlbumAttachUiState.targets] 로 매핑합니다.
 */
internal class TargetsCollector(
    private val model: AlbumAttachViewModel,
    private val date: LocalDate,
) : FlowCollector<List<AlbumSchedule>> {

    override suspend fun emit(value: List<AlbumSchedule>) {
        model.updateTargets(value)
    }

    private suspend fun AlbumAttachViewModel.updateTargets(list: List<AlbumSchedule>) {
        // update runs this lambda again if the state changed in the meantime. Each emission
        // replaces the whole targets list rather than merging into it, so an empty list clears the
        // targets.
        this.stateFlow.update { state ->
            state.copy(
                targets = list.map { it.toAttachTargetUiState(this.context, date) }.toImmutableList(),
            )
        }
    }
}
