/*
 * Lays out a scaffold body: a column holding the text "Body", inset by the padding values it
 * receives.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsTopBarIntegrationBottomSheetKt13 {
    @JvmStatic
    @Composable
    fun content(it: PaddingValues) {
        // fillMaxSize runs before padding, so the column takes all available space and then
        // shrinks inward by those insets.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            Text("Body")
        }
    }
}
