package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the enabled flags for the back and next buttons. Reads and writes go through MutableState,
 * so composables that read them recompose when a flag changes.
 */
@Stable
class WebViewNavigationBarState {
    // Both flags start disabled until the first history update.
    var backEnabled: Boolean by mutableStateOf(false)
        internal set
    var nextEnabled: Boolean by mutableStateOf(false)
        internal set

    /**
     * Sets both flags from a single history update. Back is written first, then next.
     */
    fun updateVisitedHistory(backEnabled: Boolean, nextEnabled: Boolean) {
        this.backEnabled = backEnabled
        this.nextEnabled = nextEnabled
    }
}
