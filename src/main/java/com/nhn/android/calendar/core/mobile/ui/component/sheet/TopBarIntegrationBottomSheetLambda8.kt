/*
 * Shows a plain "toggle" label, taking the row's RowScope as an explicit argument and entering it
 * with with().
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TopBarIntegrationBottomSheetLambda8 {
    @Composable
    fun content(
        rowScope: RowScope
    ) {
        with(rowScope) {
            Text("toggle")
        }
    }
}
