/*
 * Composable layer that draws the blurred outline only while the state is symbol or nudge. It
 * turns its float sizes into dp and shapes the outline with the shared corner value.
 */
package com.navercorp.android.pep.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.ui.util.PEPViewState

/**
 * 배경 외곽 라인 표시 영역에 대한 Composable 레이어입니다.
 * 'symbol', 'nudge' state에만 반응합니다.
 */
@Composable
private fun PEPViewOutline(
    scope: AnimatedVisibilityScope,
    pepViewState: PEPViewState,
    outLineSize: Float,
    contentsBoxWidth: Float,
    corner: MutableState<Dp>
) {

    if (pepViewState.isSymbol() || pepViewState.isNudge()) {
        // Reading corner.value here makes this layer recompose whenever another block writes a new
        // corner size into the MutableState.
        PEPViewViewBlurOutLine(
            blurPadding = outLineSize.dp,
            boxWidth = contentsBoxWidth.dp,
            modifier = Modifier.fillMaxSize(),
            corner = corner.value
        )
    }
}
