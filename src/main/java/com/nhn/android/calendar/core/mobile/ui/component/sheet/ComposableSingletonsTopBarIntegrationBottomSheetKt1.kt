/*
 * Composable that draws nothing, for a slot that must be filled.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt1 {
    @JvmStatic
    @Composable
    fun content() {
    }
}
