/*
 * Holds a nullable rectangle in a mutable field, so one object can share a changing bound.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield

import androidx.compose.ui.geometry.Rect

data class BoundWrapper(
    var bound: Rect?,
)
