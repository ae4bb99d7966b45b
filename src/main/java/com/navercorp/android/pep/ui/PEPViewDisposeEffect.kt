/*
 * Builds a DisposableEffect body that acts only on disposal: if the state is not hidden then, it
 * reports the current state value with NoActionContents.
 */
package com.navercorp.android.pep.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue

/*
 * 숨겨지지 않은 상태에서 dispose 되면 NoActionContents 로 dismiss 를 알립니다.
 */
private fun PEPViewDisposeEffect(
    pepViewState: PEPViewState,
    latestOnDismiss: State<(PEPViewStateValue, PEPDismissType) -> Unit>
): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose {
        if (pepViewState.isHide().not()) {
            val currentCornerSizeSpec = pepViewState.currentValue
            // The State is read at dispose time, so the callback invoked is whichever onDismiss
            // was stored last.
            latestOnDismiss.value(
                currentCornerSizeSpec,
                PEPDismissType.NoActionContents,
            )
        }
    }
}
