package com.nhn.android.calendar.core.mobile.designsystem.component.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object RadioButtonTokens {
    val iconSize: Dp = 20.dp
    val contentPadding: Dp = 10.dp
    val spacing: Dp = 5.dp
    val borderWidth: Dp = 1.dp
    val touchTargetSize: Dp = 40.dp

    /** The ripple covers the touch target. */
    val stateLayerSize: Dp = touchTargetSize

    /** A selected button draws a thick ring; an unselected one a thin outline. */
    val selectedBorderWidth: Dp = 6.dp
    val unselectedBorderWidth: Dp = borderWidth
}
