package com.navercorp.android.pep.ui.util

import androidx.compose.ui.unit.Dp

/**
 * DpSizeClass used to calculate proper size of nudge.
 */
data class NudgeSize(val width: Dp, val height: Dp, val isMultiLine: Boolean)
