/*
 * Holds a composable lambda and invokes it unchanged from renderSnackbarPlaceable during
 * composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

internal class SnackbarPlaceable(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun renderSnackbarPlaceable() {
        content()
    }
}
