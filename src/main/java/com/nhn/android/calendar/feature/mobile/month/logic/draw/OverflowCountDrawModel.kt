/*
 * Immutable description of one overflow label: the top-left corner and size of its box, and its
 * "+N" text.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

data class OverflowCountDrawModel(
    val topLeft: Offset,
    val size: Size,
    val content: String,
)
