package com.navercorp.android.pep.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes and spacing of the PEP nudge, symbol and canvas.
 */
object PEPViewDefaults {
    /** Side of the symbol (the collapsed nudge). */
    val simpleModeSize: Dp = 48.dp

    /** Space between the view and the screen edge, for the nudge and for the symbol. */
    val outerPadding: Dp = 16.dp
    val outerPaddingForSymbol: Dp = 12.dp

    val startPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val nudgeHorPadding: Dp = 16.dp

    val imageSize: Dp = 32.dp
    val cornerSizeMax: Dp = 24.dp

    val innerPaddingStart: Dp = 8.dp
    val innerPaddingCenter: Dp = 8.dp
    val innerPaddingEnd: Dp = 16.dp
    val singleInnerPaddingVerticalTop: Dp = 8.dp
    val singleInnerPaddingVerticalBottom: Dp = 8.dp
    val multiInnerPaddingVerticalTop: Dp = 10.dp
    val multiInnerPaddingVerticalBottom: Dp = 10.dp

    val canvasHorPadding: Dp = 16.dp
    val canvasBottomPadding: Dp = 16.dp
    val canvasMaxWidth: Dp = 480.dp
    val canvasDeviceWidthBase: Dp = 512.dp

    /** The smallest blur radius of the nudge's glow. */
    val blurMin: Dp = 4.dp

    val nudgeFont: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
}
