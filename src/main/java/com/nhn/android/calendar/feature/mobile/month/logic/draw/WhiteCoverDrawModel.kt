/*
 * Holds the rectangle of one cover built by WhiteCoverDraw.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Rect

data class WhiteCoverDrawModel(
    val rect: Rect,
)
