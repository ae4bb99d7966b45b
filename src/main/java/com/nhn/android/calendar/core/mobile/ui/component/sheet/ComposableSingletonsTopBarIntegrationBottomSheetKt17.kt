/*
 * Renders the text "TopBar" in Material h6 style, giving the same output as the Kt10 content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarIntegrationBottomSheetKt17 {
    @JvmStatic
    @Composable
    fun content() {
        Text("TopBar", style = MaterialTheme.typography.h6)
    }
}
