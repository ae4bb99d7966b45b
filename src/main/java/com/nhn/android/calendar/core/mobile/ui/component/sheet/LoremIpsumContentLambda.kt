/*
 * Builds the sheet's body from a thousand words of generated placeholder text. The text sits on a
 * white background in a box that scrolls vertically.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

object LoremIpsumContentLambda {

    @Composable
    fun LoremIpsumContent() {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center,
        ) {
            // LoremIpsum(1000) produces a sequence holding one string of 1000 words, and first()
            // takes that string. The text is longer than the screen, so the verticalScroll
            // modifier above is what keeps all of it reachable.
            Text(LoremIpsum(1000).values.first())
        }
    }
}
