package com.navercorp.android.pep.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp
import com.navercorp.android.pep.ui.util.PEPViewState

/**
 * 콘텐츠 뷰 높이 갱신 (최대 높이를 넘지 않도록 제한)
 */
private fun PEPViewCanvasHeight(
    pepViewState : PEPViewState,
    boxScope: BoxWithConstraintsScope,
): (Dp) -> Unit = {
    pepViewState.updateCanvasHeight(it.coerceAtMost(boxScope.maxHeight))
}
