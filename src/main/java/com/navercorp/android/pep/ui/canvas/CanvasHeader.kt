/*
 * Draws a canvas header with a small rounded handle bar centred at the top and a close button in
 * the top-right corner, and fades it in over 200 ms when it first enters composition. Pressing
 * anywhere on the header asks the hosting view's parent to resume intercepting touches, and the
 * close button passes its clicks to the caller's onCloseClick.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.navercorp.android.pep.ui.R
import com.navercorp.android.pep.ui.annotations.PreviewPEPDefault
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.theme.PEPTheme
import com.navercorp.android.pep.ui.util.CurveUtils

@Composable
fun CanvasHeader(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    val isInspecting = LocalInspectionMode.current
    // Starts at isInspecting and becomes true once the producer runs after first composition. In a
    // preview the header is therefore visible at once, while at runtime it starts hidden and the
    // alpha animation below fades it in.
    val isVisible by produceState(isInspecting) {
        value = true
    }
    // Animates from 0 to 1 over 200 ms with the shared standard easing, and stays at 1 once
    // isVisible is true.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 200, easing = CurveUtils.INSTANCE.easeStandard)
    )

    Box(
        modifier = modifier
            .alpha(alpha)
            .pointerInput(Unit) {
                // The Unit key keeps one gesture detector for the header's whole lifetime. Only
                // onPress is supplied, so releases and taps trigger nothing further.
                detectTapGestures(
                    onPress = {
                        // Let the parent view intercept touch events again on press
                        view.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Grab handle: a 36 by 5 dp bar placed 6 dp below the top edge and filled with the canvas
        // handle colour.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 6.dp)
                .size(width = 36.dp, height = 5.dp)
                .background(
                    color = PEPUITheme.colorScheme.canvasHandle,
                    shape = MaterialTheme.shapes.medium
                )
        )

        // A 28 dp close button inset 12 dp from the top-right corner, whose click calls
        // onCloseClick directly.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(28.dp)
        ) {
            // Unspecified keeps the drawable's own colours; a null description lets accessibility
            // services skip it.
            Icon(
                painter = painterResource(id = R.drawable.header_close),
                tint = Color.Unspecified,
                contentDescription = null,
            )
        }
    }
}

@PreviewPEPDefault
@Composable
private fun CanvasHeaderPreview() {
    // Renders the header inside PEPTheme with a no-op close action.
    PEPTheme {
        CanvasHeader(onCloseClick = {})
    }
}
