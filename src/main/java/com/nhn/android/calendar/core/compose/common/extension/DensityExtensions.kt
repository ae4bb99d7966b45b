/*
 * Extension forms of the density conversions, each forwarding to the same-named function that
 * takes the value. Those marked composable can be called only during composition. Those taking a
 * Density can run outside it, such as in layout or draw code.
 */
package com.nhn.android.calendar.core.compose.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Pixels at the current density, as dp. */
@Composable
@ReadOnlyComposable
fun Int.pxToDp(): Dp = pxToDp(this).dp

/**
 * Same as the Int form, for fractional pixels.
 */
@Composable
@ReadOnlyComposable
fun Float.pxToDp(): Dp = pxToDp(this).dp

/** A text size as dp at the current density and font scale. */
@Composable
@ReadOnlyComposable
fun TextUnit.spToDp(): Dp = spToDp(this).dp

@Composable
@ReadOnlyComposable
fun Dp.dpToPx(): Float = dpToPx(this)

@Composable
@ReadOnlyComposable
fun Dp.dpToSp(): TextUnit = dpToSp(this)

/**
 * Gives the same result as dpToPx().
 */
@Composable
@ReadOnlyComposable
fun Dp.toPx(): Float = dpToPx(this)

fun Dp.toPx(density: Density): Float = dpToPx(this, density)

/**
 * Gives the same result as toPx(density).
 */
fun Dp.toPxWith(density: Density): Float = dpToPx(this, density)

fun Dp.toSp(density: Density): TextUnit = dpToSp(this, density)

@Composable
@ReadOnlyComposable
fun TextUnit.spToPx(): Float = spToPx(this)
