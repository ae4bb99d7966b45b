/*
 * Click handler that passes the captured view state to whichever lambda the State holds at click
 * time.
 */
package com.navercorp.android.pep.ui

import androidx.compose.runtime.State
import com.navercorp.android.pep.ui.util.PEPViewState

/**
 * PEPView내 Action이 실행되었을 때 보여질 콜백.
 */
internal class PEPViewOnClickAction(
    private val pepViewState: PEPViewState,
    private val latestOnClick: State<(PEPViewState) -> Unit>
) : () -> Unit {
    override fun invoke() {
        // The lambda is read on each click, not when this object is built.
        latestOnClick.value(pepViewState)
    }
}
