/*
 * Fixed picker sizes in dp, kept private and reached through getter functions, with the count of
 * visible items declared beside them.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val itemHeight = 36.dp
private val pickerHeight = 200.dp

/**
 * Five items at 36 each take 180 of the picker's 200.
 */
const val visibleItemCount = 5

private val edgeSpacing = 8.dp
private val textSpacing = 20.dp

fun getPickerHeight(): Dp = pickerHeight

fun getItemHeight(): Dp = itemHeight

fun getEdgeSpacing(): Dp = edgeSpacing

fun getTextSpacing(): Dp = textSpacing
