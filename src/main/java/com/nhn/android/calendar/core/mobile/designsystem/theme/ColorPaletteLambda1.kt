/*
 * Draws each entry of categoryColors as a 50dp colored square in a vertically scrolling grid with
 * five columns and 5dp gaps between rows. gridContent creates the LazyVerticalGrid and passes its
 * scope to defineGrid, which registers one item per color index.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ColorPaletteLambda1 {
    private fun defineGrid(grid: LazyGridScope) {
        // One item per color index, so 12 colors give two full rows and a third row of 2, and an
        // empty list gives an empty grid. A null contentType puts every square in the same reuse
        // type.
        grid.items(
            count = categoryColors.size,
            contentType = { null },
            itemContent = { index ->
                Box(
                    modifier =
                        Modifier
                            .size(50.dp)
                            .background(categoryColors[index])
                )
            }
        )
    }

    @Composable
    fun gridContent() {
        // No horizontalArrangement is given, so only rows get the 5dp spacing.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5), // 5개씩 배치
            verticalArrangement = Arrangement.spacedBy(5.dp),
            content = { defineGrid(this) }
        )
    }
}
