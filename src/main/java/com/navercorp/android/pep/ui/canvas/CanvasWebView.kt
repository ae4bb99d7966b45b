/*
 * Shows a controller-owned WebView inside Compose and fades it in or out instead of removing it. A
 * float animates toward 1 or 0 based on isVisible and is applied as layer alpha. When a controller
 * exists, its view is moved into a new FrameLayout wrapper; otherwise only a warning is logged.
 */
package com.navercorp.android.pep.ui.canvas

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.viewinterop.AndroidView
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.util.CurveUtils
import com.nhn.webkit.controller.WebViewController

/**
 * Canvas WebView render component
 *
 * Manages visibility, transitions, and WebViewController attachment
 * for the Canvas WebView layer.
 */
@Composable
fun CanvasWebView(
    isVisible: Boolean,
    controller: WebViewController?,
    modifier: Modifier = Modifier
) {
    // When hidden, the view stays in the layout and keeps its space, drawn at alpha 0.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
            easing = CurveUtils.INSTANCE.easeStandard
        )
    )

    if (controller != null) {
        // Because alpha is read inside the layer block, animation frames update the drawing
        // without recomposing AndroidView.
        val webViewModifier = modifier.graphicsLayer { this.alpha = alpha }

        // An Android View can have only one parent, so addView would throw if the earlier parent
        // were not removed first.
        AndroidView(
            factory = { context ->
                val webView = controller.view

                // Remove view from any existing parent
                (webView.parent as? ViewGroup)?.removeView(webView)

                FrameLayout(context).apply {
                    // The wrapper fills the width, and its height follows the WebView's content.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    addView(webView)
                }
            },
            modifier = webViewModifier
        )
    } else {
        // Nothing is drawn on this path.
        PEPSdkLogger.w("[Canvas] WebViewController is null")
    }
}
