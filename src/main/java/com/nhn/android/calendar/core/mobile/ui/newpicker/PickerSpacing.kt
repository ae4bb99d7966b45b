/*
 * Converts an angle into the same share of baseDp, truncated to whole pixels or given as Dp.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

const val circleDegrees = 360f

fun PickerSpacing.spacingToDp(degrees: Float): Dp =
    spacingToPixels(degrees).toFloat().dp

fun PickerSpacing.spacingToPixels(degrees: Float): Int =
    (baseDp * degrees / circleDegrees).toInt()
