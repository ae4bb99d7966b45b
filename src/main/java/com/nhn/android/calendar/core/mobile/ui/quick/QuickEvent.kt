/*
 * Models quick menu events: a menu picked for a date, a dismissal, and a display with optional
 * bounds.
 */
package com.nhn.android.calendar.core.mobile.ui.quick

import android.graphics.Rect
import java.time.LocalDate

sealed interface QuickEvent {
    class QuickMenuSelected(
        val quickMenu: QuickMenu,
        val localDate: LocalDate,
    )

    class QuickDismiss()

    class QuickShown(val bounds: Rect?)
}
