/*
 * Renders a stored composable with top padding taken from a stored pixel offset.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.compose.common.extension.pxToDp

internal class ContentPlaceable(
    private val content: @Composable (PaddingValues) -> Unit,
    private val topPx: Int,
) {
    @Composable
    fun renderContentPlaceable() {
        // topPx is converted to dp because PaddingValues takes dp values.
        content(PaddingValues(top = topPx.pxToDp()))
    }
}
