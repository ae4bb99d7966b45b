/*
 * Lays out a body placeholder that fills all available space and insets itself by the padding
 * values its caller passes in.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object TopBarIntegrationBottomSheetLambda4 {
    @Composable
    fun content(it: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = it),
        ) {
            // Fixed label that sits inside the inset area, clear of any space the padding
            // reserves.
            Text(text = "Body")
        }
    }
}
