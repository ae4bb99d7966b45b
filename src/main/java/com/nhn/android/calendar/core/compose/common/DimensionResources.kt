package com.nhn.android.calendar.core.compose.common

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * The dimension as whole pixels, rounded the way [android.content.res.Resources.getDimensionPixelSize]
 * rounds it.
 */
@Composable
@ReadOnlyComposable
fun dimensionPixelSizeResource(@DimenRes id: Int): Int =
    LocalContext.current.resources.getDimensionPixelSize(id)

/**
 * The dimension in pixels, unrounded, as [android.content.res.Resources.getDimension] gives it.
 */
@Composable
@ReadOnlyComposable
fun dimensionResource(@DimenRes id: Int): Float =
    LocalContext.current.resources.getDimension(id)
