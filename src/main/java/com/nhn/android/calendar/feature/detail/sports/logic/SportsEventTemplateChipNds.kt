/*
 * Forwards a sports template chip click to one tracking call on the injected ScheduleDetailNds,
 * picked by chip kind; the when covers every ChipKind, so adding a kind needs a new branch.
 */
package com.nhn.android.calendar.feature.detail.sports.logic

import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNds
import com.nhn.android.calendar.feature.detail.sports.ui.SportsEventTemplateUiState

/**
 * 스포츠 템플릿 칩 클릭 -> NDS 추적.
 */
internal class SportsEventTemplateChipNds(
    private val nds: ScheduleDetailNds,
) {
    fun handleChipClick(kind: SportsEventTemplateUiState.ChipKind) {
        when (kind) {
            SportsEventTemplateUiState.ChipKind.MATCH_DETAIL -> nds.onJoinWarningShown()
            SportsEventTemplateUiState.ChipKind.TEAM_HOME -> nds.onWeatherClick()
            SportsEventTemplateUiState.ChipKind.RECORD_DETAIL -> nds.onPauseNds()
        }
    }
}
