/*
 * Draws the symbol or the nudge bubble for a PEPView state and feeds the measured nudge size back
 * into that state, where other code reads it. The symbol keeps a fixed size, while the nudge takes
 * the measured width and height. Taps go to the caller's click callback, and drags are reported as
 * the matching dismiss type.
 */
package com.navercorp.android.pep.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.util.NudgeDirection
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.navercorp.android.pep.ui.util.measureNudgeSize

/**
 * The symbol or the nudge of [PEPView], on a background with [cornerRadius] corners. The nudge is
 * sized from [text] measured within the available width, and that size is kept in the state for
 * the corner radius. Nothing is drawn in the other states.
 */
@Composable
internal fun PEPMessageView(
    text: AnnotatedString,
    pepViewState: PEPViewState,
    symbolDirection: SymbolDirection,
    nudgeDirection: NudgeDirection,
    cornerRadius: Dp,
    onClickCallback: () -> Unit,
    onDismiss: (PEPDismissType) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val boxWidth = maxWidth
        // The measurement is keyed on width and text only, so a change of pepViewState alone
        // reuses the old result; both gradient sizes are passed as zero.
        val nudgeSize = remember(boxWidth, text) {
            measureNudgeSize(
                pepViewState = pepViewState,
                textMeasurer = textMeasurer,
                density = density,
                maxWidth = boxWidth,
                gradiantContentsPadding = 0.dp,
                gradiantWidth = 0.dp,
                message = text,
            )
        }
        // The state is written in SideEffect, which runs after each successful composition, rather
        // than during composition itself.
        SideEffect {
            pepViewState.nudgeSize = nudgeSize
        }
        // Below Android 12 (API 31) the background has no blur behind it, so it is more opaque.
        val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PEPUITheme.colorScheme.nudgeBG
        } else {
            PEPUITheme.colorScheme.nudgeBGBelow
        }
        val shape = RoundedCornerShape(cornerRadius)
        // Symbol is checked before nudge. The symbol is sized by PEPViewDefaults.simpleModeSize
        // and reports SYMBOL_DRAG, while the nudge uses the measured size and reports NUDGE_DRAG.
        if (pepViewState.isSymbol()) {
            SymbolView(
                modifier = Modifier
                    .size(PEPViewDefaults.simpleModeSize)
                    .background(background, shape),
                symbolDirection = symbolDirection,
                onClick = onClickCallback,
                onDismiss = { onDismiss(PEPDismissType.SYMBOL_DRAG) },
            )
        } else if (pepViewState.isNudge()) {
            // isMultiLine comes from the same measurement that sets the width and height, so the
            // layout and the size stay in step.
            NudgeView(
                message = text,
                isMultiLine = nudgeSize.isMultiLine,
                modifier = Modifier
                    .size(nudgeSize.width, nudgeSize.height)
                    .background(background, shape),
                pepViewState = pepViewState,
                onDismiss = { onDismiss(PEPDismissType.NUDGE_DRAG) },
                onClickNudge = onClickCallback,
            )
        }
    }
}
