/*
 * Renders the grid cell at index by passing that pair's name and WidgetTheme to WidgetThemeCard;
 * index must lie within items.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyGridItemScope.WidgetThemeItemContent(
    items: List<Pair<String, WidgetTheme>>,
    index: Int,
) {
    val itemData = items[index]
    WidgetThemeCard(
        name = itemData.first,
        widgetTheme = itemData.second,
    )
}
