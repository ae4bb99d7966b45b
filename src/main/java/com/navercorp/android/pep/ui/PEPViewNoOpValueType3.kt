/*
 * Dismiss listener that accepts a state value and a dismiss type and ignores both.
 */
package com.navercorp.android.pep.ui

import com.navercorp.android.pep.ui.util.PEPViewStateValue

object PEPViewNoOpValueType3 : (PEPViewStateValue, PEPDismissType) -> Unit {
    override fun invoke(value: PEPViewStateValue, type: PEPDismissType) {
        // no-op
    }
}
