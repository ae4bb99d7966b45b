/*
 * Empty composable for a slot that takes PaddingValues; it ignores the padding and draws nothing.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt15 {
    @JvmStatic
    @Composable
    fun content(it: PaddingValues) {
    }
}
