/*
 * Holds whether a calendar is open to others and the link it is shared at.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model

import androidx.compose.runtime.Immutable

@Immutable
data class CalendarOpenProperty(
    val isOpen: Boolean = defaultIsOpen,
    val openUrl: String = defaultOpenUrl,
) {
    /**
     * These constants are also the constructor defaults, so a no-argument instance is marked open.
     */
    companion object {
        const val defaultIsOpen: Boolean = true
        const val defaultOpenUrl: String = ""
    }
}
