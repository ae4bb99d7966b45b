/*
 * Holds one fixed composable lambda that shows CanvasError centered in a full-width box. The box
 * uses the canvas background color and the default canvas height, and the error's close callback
 * does nothing.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.navercorp.android.pep.ui.theme.PEPUITheme

object ComposableSingletonsCanvasError {
    /**
     * Background comes before height in the chain, but it wraps the height-constrained size, so
     * the color fills the whole DEFAULT_HEIGHT_DP area.
     */
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(PEPUITheme.colorScheme.canvasBG)
                .height(CanvasSpec.DEFAULT_HEIGHT_DP),
            contentAlignment = Alignment.Center,
        ) {
            // Only the error content gets the inner horizontal padding, so the outer box stays
            // edge to edge.
            CanvasError(
                onCloseClick = {},
                contentModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CanvasSpec.INNER_HORIZONTAL_PADDING),
            )
        }
    }
}
