package com.navercorp.android.pep.ui

import androidx.compose.runtime.State
import com.navercorp.android.pep.ui.util.PEPViewState

/**
 * PEPView를 탭 했을 때 최신 onClick 콜백을 호출하는 이벤트 콜백함수.
 */
private fun PEPViewClick(
    pepViewState: PEPViewState,
    latestOnClick: State<(PEPViewState) -> Unit>
) = {
    latestOnClick.value(pepViewState)
}
