/*
 * Listener that accepts a PEPViewState and does nothing with it.
 */
package com.navercorp.android.pep.ui

import com.navercorp.android.pep.ui.util.PEPViewState

object PEPViewNoOpState2 : (PEPViewState) -> Unit {
    override fun invoke(state: PEPViewState) {
        // no-op
    }
}
