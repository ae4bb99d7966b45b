/*
 * Defines two composable preview lambdas for widget theme cards. One lays out every theme from
 * getThemes() in a three-column grid, and the other shows one card for WidgetTheme.Rose.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsWidgetThemePreview {
    /**
     * Each cell gets a WidgetThemeCard labelled with that theme's previewName. Cells fill rows of
     * three with 8.dp gaps both ways, so seven themes would give rows of 3, 3 and 1.
     */
    val themeGridPreview: @Composable (() -> Unit) = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                val themes = getThemes()
                items(themes) { theme ->
                    WidgetThemeCard(
                        label = theme.previewName,
                        theme = theme,
                    )
                }
            },
        )
    }

    val singleThemePreview: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label here is a literal rather than the theme's previewName, so this card's text
            // does not follow that property.
            WidgetThemeCard(
                label = "Rose",
                theme = WidgetTheme.Rose,
            )
        }
    }
}
