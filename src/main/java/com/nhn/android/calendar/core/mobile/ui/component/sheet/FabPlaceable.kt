/*
 * Holds a composable lambda and invokes it unchanged from renderFabPlaceable during composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

internal class FabPlaceable(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun renderFabPlaceable() {
        content()
    }
}
