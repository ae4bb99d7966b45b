/*
 * Draws a full-width divider with Material 3's HorizontalDivider, where the caller may leave both
 * colour and thickness to their defaults.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A full-width horizontal line of [thickness] (1dp by default) in [color]. */
@Composable
fun CalendarDivider(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
    thickness: Dp = 1.dp,
) {
    // Draws the same way as appDivider, which has no defaults and needs thickness and colour from
    // the caller.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
