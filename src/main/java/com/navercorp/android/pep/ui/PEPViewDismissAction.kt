/*
 * Function object that passes each received dismiss type straight to the wrapped callback.
 */
package com.navercorp.android.pep.ui

internal class PEPViewDismissAction(
    private val onDismissAction: (PEPDismissType) -> Unit
) : (PEPDismissType) -> Unit {
    override fun invoke(pepDismissType: PEPDismissType) {
        onDismissAction(pepDismissType)
    }
}
