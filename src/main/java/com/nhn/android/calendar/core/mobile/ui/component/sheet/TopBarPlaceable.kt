/*
 * Holds a composable lambda and invokes it unchanged from renderTopBarPlaceable during
 * composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

internal class TopBarPlaceable(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun renderTopBarPlaceable() {
        content()
    }
}
