/*
 * Holds a width and height in dp, each unspecified unless given.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.ui.unit.Dp

data class DpSize(
    val width: Dp = Dp.Unspecified,
    val height: Dp = Dp.Unspecified,
)
