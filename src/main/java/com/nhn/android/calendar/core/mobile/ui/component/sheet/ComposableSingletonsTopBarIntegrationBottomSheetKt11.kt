/*
 * Draws a white, full-width box 100 dp tall with placeholder text centred inside it. Kt14 passes
 * it to the scaffold as the sheet content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

object ComposableSingletonsTopBarIntegrationBottomSheetKt11 {
    @JvmStatic
    @Composable
    fun content() {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // LoremIpsum(100) supplies a sequence holding one generated 100-word string. first()
            // takes that string, so the text is fixed inside a box only 100 dp tall.
            Text(LoremIpsum(100).values.first())
        }
    }
}
