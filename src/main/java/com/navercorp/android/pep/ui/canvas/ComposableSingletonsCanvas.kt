/*
 * Holds one fixed composable lambda that draws Canvas with the default web view config and every
 * callback left as a no-op. As a result, the canvas renders while nothing reacts to dismissal,
 * preview URLs, hiding or bottom padding.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import com.navercorp.android.pep.ui.PEPDismissType
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.theme.PEPUITheme

object ComposableSingletonsCanvas {
    /**
     * The modifier pins the height to CanvasSpec.DEFAULT_HEIGHT_DP and paints the canvasBG color
     * from PEPUITheme behind the canvas.
     */
    internal val lambda1: @Composable () -> Unit = {
        Canvas(
            config = PEPWebViewConfig.DEFAULT,
            onCanvasHidden = { _: PEPDismissType -> },
            onPreviewUrl = {  },
            onCanvasHiddenWithoutAnimation = { _: IntOffset, _: Boolean -> },
            onHide = { },
            onViewPaddingBottom = {  },
            modifier = Modifier
                .height(CanvasSpec.DEFAULT_HEIGHT_DP)
                .background(PEPUITheme.colorScheme.canvasBG),
        )
    }
}
