/*
 * Makes text ignore the user's font scale by turning a style's font size and line height into sp
 * values that match the same number of dp at the current density.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

@Composable
fun TextStyle.fixedDpTextStyle(): TextStyle {
    val density = LocalDensity.current
    return copy(
        fontSize = fontSize.resolveTextUnit(density),
        lineHeight = lineHeight.resolveTextUnit(density),
    )
}

private fun TextUnit.resolveTextUnit(density: Density): TextUnit =
    if (!isUnspecified) {
        with(density) { this@resolveTextUnit.value.dp.toSp() }
    } else {
        this
    }
