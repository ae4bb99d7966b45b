/*
 * Shows a draggable, tappable symbol image for the nudge UI. A vertical drag adds its deltas to a
 * remembered offset, which is reported to the caller on every move. On release, an offset past the
 * threshold calls onDismiss; otherwise the offset resets to zero and is reported once with dragEnd
 * true.
 */
package com.navercorp.android.pep.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.navercorp.android.pep.ui.util.dpToPx
import com.navercorp.android.pep.ui.util.isLeft
import com.navercorp.android.pep.ui.util.noRippleClickable

/**
 * When closeNudgeSymbolActionEnable is false, drag deltas are ignored, so the offset stays 0 and
 * every release takes the reset branch.
 */
@Composable
internal fun SymbolView(
    modifier: Modifier = Modifier,
    symbolDirection: SymbolDirection = SymbolDirection.LEFT,
    closeNudgeSymbolActionEnable: Boolean = true,
    onOffsetYChange: (y:Float, dragEnd: Boolean) -> Unit = { _, _ -> },
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Offset in pixels since the last reset; downward drags add positive deltas.
    var offsetY by remember { mutableFloatStateOf(0f) }
    // Dragging further down than this dismisses the symbol
    val deltaOffset = dpToPx(32.dp)

    Box(
        modifier = modifier.then(
            Modifier
                .draggable(
                    state = rememberDraggableState { delta ->
                        if (closeNudgeSymbolActionEnable) {
                            // At density 2 the threshold is 64px: dragging 70px down then
                            // releasing dismisses, while 40px resets.
                            offsetY += delta
                            onOffsetYChange(offsetY, false)
                        }
                    },
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        if (offsetY > deltaOffset) {
                            // offsetY is not cleared here, and no dragEnd=true report is sent.
                            onDismiss()
                        } else {
                            // Upward drags give a negative offset, so they always land here.
                            offsetY = 0f
                            onOffsetYChange(0f, true)
                        }
                    }
                ).noRippleClickable {
                    onClick()
                }
        ),
        contentAlignment = if (symbolDirection.isLeft()) Alignment.CenterStart else Alignment.CenterEnd
    ) {
        // The inner box has a fixed size, so the symbol's hit area stays constant and the image is
        // centred in it.
        Box(
            modifier = Modifier.size(PEPViewDefaults.simpleModeSize),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.symbol),
                contentDescription = "Nudge Icon",
                modifier = Modifier.size(PEPViewDefaults.imageSize),
                contentScale = ContentScale.None
            )
        }
    }
}
