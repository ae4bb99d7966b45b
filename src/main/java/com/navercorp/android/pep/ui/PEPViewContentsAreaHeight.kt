package com.navercorp.android.pep.ui

import androidx.compose.ui.unit.Dp

/**
 * A stateless singleton, so one shared instance can serve as every height callback.
 */
internal object PEPViewContentsAreaHeight : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        // This is intended to be empty.
    }
}
