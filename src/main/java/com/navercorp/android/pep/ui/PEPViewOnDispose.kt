/*
 * Disposal result for a DisposableEffect. When the effect leaves composition while the view is not
 * hidden, it reports a NoActionContents dismiss with the current state value through the latest
 * dismiss callback.
 */
package com.navercorp.android.pep.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue

internal class PEPViewOnDispose(
    private val pepViewState: PEPViewState,
    private val latestOnDismissDelegate: State<(PEPViewStateValue, PEPDismissType) -> Unit>,
) : DisposableEffectResult {
    override fun dispose() {
        // Reading the delegate's value at dispose time calls the newest callback rather than the
        // one present when this object was built.
        if (!pepViewState.isHide()) {
            latestOnDismissDelegate.value.invoke(
                pepViewState.currentValue,
                PEPDismissType.NoActionContents,
            )
        }
    }
}
