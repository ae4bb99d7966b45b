/*
 * A no-argument function object that dismisses the given calendar sheet state each time it is
 * invoked.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState

internal class DismissSheetHandler(
    private val state: CalendarSheetState,
) : () -> Unit {
    override fun invoke() {
        state.dismiss()
    }
}
