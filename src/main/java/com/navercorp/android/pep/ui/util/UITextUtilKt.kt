/*
 * Measures text with a TextMeasurer and converts the pixel size of the layout to dp. One overload
 * takes plain text and a dp width limit. The other takes styled text and full constraints.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal fun measureTextSize(
    textMeasurer: TextMeasurer,
    density: Density,
    text: String,
    style: TextStyle,
    maxWidth: Dp,
): DpSize {
    // A zero or negative limit falls back to 52.dp; for example, maxWidth 0.dp becomes 52.dp.
    val maxWidthDp = maxWidth.takeIf { it > 0.dp } ?: 52.dp
    // Truncated to whole pixels; at density 2, 52.dp becomes 104 px.
    val maxWidthPx = with(density) { maxWidthDp.toPx().toInt() }
    val textLayoutResult =
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = maxWidthPx)
        )
    // Height grows with each wrapped line, while width stays within maxWidthPx.
    return DpSize(
        height = with(density) { textLayoutResult.size.height.toDp() },
        width = with(density) { textLayoutResult.size.width.toDp() }
    )
}

internal fun measureTextSize(
    textMeasurer: TextMeasurer,
    density: Density,
    text: AnnotatedString,
    style: TextStyle,
    constraints: Constraints,
): DpSize {
    // Constraints pass through unchanged, so any height or minimum-width limits the caller sets
    // shape the layout.
    val textLayoutResult =
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = constraints,
        )
    // Pixels are converted back with the same density used for layout.
    return DpSize(
        height = with(density) { textLayoutResult.size.height.toDp() },
        width = with(density) { textLayoutResult.size.width.toDp() }
    )
}
