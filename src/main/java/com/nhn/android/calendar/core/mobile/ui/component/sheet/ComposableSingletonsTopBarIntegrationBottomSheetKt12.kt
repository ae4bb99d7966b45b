/*
 * Shows the snackbars queued in the given SnackbarHostState; the caller owns that state and posts
 * messages to it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt12 {
    @JvmStatic
    @Composable
    fun content(it: SnackbarHostState) {
        SnackbarHost(it)
    }
}
