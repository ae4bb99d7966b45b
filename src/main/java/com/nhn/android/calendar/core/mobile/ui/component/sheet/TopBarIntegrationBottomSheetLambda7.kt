/*
 * Produces a full-width white column with one generated placeholder paragraph, serving as
 * stand-alone sheet content for previews.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import kotlin.sequences.first

internal object TopBarIntegrationBottomSheetLambda7 {
    @Composable
    fun content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // first() takes the first string from the LoremIpsum sequence: 100 filler words,
            // rebuilt on every recomposition because nothing remembers it.
            val text = LoremIpsum(words = 100).values.first()
            Text(text = text)
        }
    }
}
