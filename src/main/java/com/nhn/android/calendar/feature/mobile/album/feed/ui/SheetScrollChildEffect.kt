/*
 * Sets nested scrolling on the hosting view to match isExpanded and requests a layout, rerunning
 * when either changes; disposal leaves the last setting in place.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

@Composable
fun SheetScrollChildEffect(isExpanded: Boolean) {
    val view = LocalView.current

    DisposableEffect(view, isExpanded) {
        ViewCompat.setNestedScrollingEnabled(view, isExpanded)
        view.requestLayout()

        onDispose { }
    }
}
