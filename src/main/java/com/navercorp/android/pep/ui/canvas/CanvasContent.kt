package com.navercorp.android.pep.ui.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.navercorp.android.pep.ui.PEPViewShowCanvasAction
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.nhn.webkit.controller.WebViewController

/**
 * The canvas of [com.navercorp.android.pep.ui.PEPView]: the web canvas at the width of
 * [CanvasSpec.getWidth] and the height the page reports. The state moves to Canvas once the page
 * has loaded; a dismiss reports the value the state had.
 */
@Composable
internal fun CanvasContent(
    state: PEPViewState,
    pepWebViewConfig: PEPWebViewConfig,
    webViewController: WebViewController?,
    onDismissCallback: (PEPViewStateValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // Follows the drag on the canvas; Canvas reports zero again when the drag is let go.
    var dragOffset by remember { mutableStateOf(IntOffset.Zero) }
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        Canvas(
            pepWebViewConfig = pepWebViewConfig.copy(webViewController = webViewController),
            onDismissRequest = { onDismissCallback(state.currentValue) },
            onLoadingFinish = PEPViewShowCanvasAction(state, this),
            onOffsetChange = { offset, _ -> dragOffset = offset },
            showCanvasLoading = { state.showCanvasLoading(coroutineScope = coroutineScope) },
            // A new height never goes past the space the box has.
            onScreenSizeChange = { height -> state.updateCanvasHeight(height.coerceAtMost(maxHeight)) },
            modifier = Modifier
                .offset { dragOffset }
                .width(CanvasSpec.getWidth(maxWidth))
                .height(state.canvasHeight)
                .background(PEPUITheme.colorScheme.canvasBG, RoundedCornerShape(CanvasSpec.CORNER_RADIUS)),
        )
    }
}
