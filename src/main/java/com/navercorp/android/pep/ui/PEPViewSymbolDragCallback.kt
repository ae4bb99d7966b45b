package com.navercorp.android.pep.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * 드래그 여부와 Y 오프셋(px → dp)을 갱신하는 드래그 콜백함수
 */
private fun PEPViewSymbolDragCallback(
    density: Density,
    isOnDrag: MutableState<Boolean>,
    offsetY: MutableState<Dp>,
) = { offsetPx: Float, isOnDragging: Boolean ->
    isOnDrag.value = isOnDragging
    offsetY.value = with(density) { offsetPx.toDp() }
}
