/*
 * Holds one fixed composable lambda that shows CanvasSkeleton centered in a full-width box of
 * default canvas height on the canvas background.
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

object ComposableSingletonsCanvasSkeleton {
    /**
     * Padding follows background in the chain, so the color spans the full width while the
     * skeleton is inset by INNER_HORIZONTAL_PADDING on each side.
     */
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(PEPUITheme.colorScheme.canvasBG)
                    .padding(horizontal = CanvasSpec.INNER_HORIZONTAL_PADDING)
                    .height(CanvasSpec.DEFAULT_HEIGHT_DP),
            contentAlignment = Alignment.Center,
        ) {
            CanvasSkeleton()
        }
    }
}
