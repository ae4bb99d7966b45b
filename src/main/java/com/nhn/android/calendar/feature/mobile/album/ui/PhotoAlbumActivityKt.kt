/*
 * Holds fixed layout values for the album screen, such as Dp margins and thumbnail size, plus a
 * helper for inset handling.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import android.view.View
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.ui.extension.propagateInsetsToChildren

private const val minColumnCount = 3

private const val midColumnCount = 4

private const val maxColumnCount = 5

private const val thumbnailWidthPx = 150

private const val zeroOffset = 0

private const val maxImageBytes = 5600

val edgeMargin: Dp = Dp(20f)

val thumbnailSize: Dp = Dp(36f)

/**
 * Delegates to the core UI extension so that the root view's insets reach its child views.
 */
fun propagateRootInsets(root: View) {
    root.propagateInsetsToChildren()
}
