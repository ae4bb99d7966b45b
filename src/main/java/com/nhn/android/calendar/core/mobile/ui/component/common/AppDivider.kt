/*
 * Draws a full-width horizontal divider whose thickness and colour the caller must always pass;
 * LayerDivider and LineDivider build on it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A full-width horizontal line of [thickness] in [color]. */
@Composable
fun appDivider(
    thickness: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The modifier is passed through as given, so padding from the caller applies around the line.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
