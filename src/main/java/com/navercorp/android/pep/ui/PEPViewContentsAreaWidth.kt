package com.navercorp.android.pep.ui

import androidx.compose.ui.unit.Dp

/**
 * A stateless singleton, so one shared instance can serve as every width callback.
 */
internal object PEPViewContentsAreaWidth : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        // This is intended to be empty.
    }
}
