/*
 * Builds a coroutine block that triggers a CONTEXT_CLICK haptic on the given view, and does
 * nothing if the canvas is not showing when it runs.
 */
package com.navercorp.android.pep.ui

import android.view.HapticFeedbackConstants
import android.view.View
import com.navercorp.android.pep.ui.util.PEPViewState
import kotlinx.coroutines.CoroutineScope

/**
 * 캔버스가 보이는 상태일 때 햅틱 피드백을 주는 코루틴 블록
 */
private fun PEPViewHapticFeedback(
    pepViewState: PEPViewState,
    view: View
): suspend CoroutineScope.() -> Unit = {
    if (pepViewState.isShowCanvas()) {
        view.performHapticFeedback(
            HapticFeedbackConstants.CONTEXT_CLICK
        )
    }
}
