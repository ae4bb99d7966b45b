/*
 * Draws one 50dp palette cell, labeled with a 1-based color number. It takes its background from
 * getCategoryColors and its text color from getFillTextColors at the same idx, so both lists need
 * an entry there.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LazyGridItemScope.ColorPaletteTextItem(idx: Int) {
    Text(
        text = "Color${idx + 1}",
        modifier = Modifier
            .width(50.dp)
            .background(getCategoryColors()[idx]),
        color = getFillTextColors()[idx],
        textAlign = TextAlign.Center,
    )
}
