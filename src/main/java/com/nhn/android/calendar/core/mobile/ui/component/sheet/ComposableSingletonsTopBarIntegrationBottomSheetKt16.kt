/*
 * Composable that draws nothing, for any slot that needs content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt16 {
    @JvmStatic
    @Composable
    fun content() {
    }
}
