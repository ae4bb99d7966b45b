/*
 * Bundles the date, rectangle and screen offset that the quick menu is shown for.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.composable

import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import java.time.LocalDate

class QuickMenuData(
    val date: LocalDate,
    val rect: Rect,
    val position: Offset
)
