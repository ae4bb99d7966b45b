package com.nhn.android.calendar.core.mobile.ui.component.textfield

import androidx.compose.ui.geometry.Rect

/**
 * Extends the rect upward (not above zero) and downward by the given amounts; null gives null.
 */
fun Rect?.adjustCursorRect(topExtension: Float, bottomExtension: Float): Rect? {
    return this?.copy(
        top = (top - topExtension).coerceAtLeast(0f),
        bottom = bottom + bottomExtension,
    )
}
