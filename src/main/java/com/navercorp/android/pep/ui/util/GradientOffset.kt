/*
 * Start and end points for a gradient; end defaults to an infinite x.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.ui.geometry.Offset

internal data class GradientOffset(
    val start: Offset = Offset.Unspecified,
    val end: Offset = Offset(Float.POSITIVE_INFINITY, 0f)
)
