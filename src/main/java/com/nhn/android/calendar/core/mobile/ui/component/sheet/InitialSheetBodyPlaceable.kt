/*
 * Stores a composable lambda and invokes it, with no arguments or wrapping, from
 * renderInitialSheetBody during composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

internal class InitialSheetBodyPlaceable(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun renderInitialSheetBody() {
        content()
    }
}
