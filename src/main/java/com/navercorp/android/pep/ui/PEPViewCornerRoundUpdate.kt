package com.navercorp.android.pep.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.navercorp.android.pep.ui.util.NudgeSize
import com.navercorp.android.pep.ui.util.PEPViewState
import kotlinx.coroutines.CoroutineScope

/**
 * 배경 코너 사이즈를 다시 계산해 갱신하는 코루틴 블록
 */
private fun PEPViewCornerRoundUpdate(
    pepViewState: PEPViewState,
    nudgeSize: NudgeSize,
    corner: MutableState<Dp>
): suspend CoroutineScope.() -> Unit = {
    // 배경 RoundCorner 를 구하는 코너 사이즈 갱신
    corner.value = measureBGCornerRound(
        pepViewState,
        nudgeSize,
        corner.value
    )
}
