package com.navercorp.android.pep.ui

import com.navercorp.android.pep.ui.util.PEPViewState
import kotlinx.coroutines.CoroutineScope

/**
 * 주어진 scope 에서 캔버스 로딩 표시를 시작합니다.
 */
private fun PEPViewCanvasLoadingStart(
    pepViewState: PEPViewState,
    scope: CoroutineScope
): () -> Unit = {
    pepViewState.showCanvasLoading(coroutineScope = scope)
}
