/*
 * Renders the static label "TopBar" using the h6 style from the Material theme, although Text
 * itself comes from Material3.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TopBarIntegrationBottomSheetLambda6 {
    @Composable
    fun content() {
        Text(
            text = "TopBar",
            style = MaterialTheme.typography.h6
        )
    }
}
