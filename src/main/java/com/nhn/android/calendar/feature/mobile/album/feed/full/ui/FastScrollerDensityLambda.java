/*
 * Function object over Density that passes a fixed start offset and four Compose state holders to
 * FastScrollerKt$FastScroller$1.computeThumbOffset.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class FastScrollerDensityLambda implements Function1 {
    /**
     * The fields hold the state objects rather than their values, so each invoke gives the callee
     * whatever the states contain at call time.
     */
    public final MutableFloatState dragOffsetState;
    public final MutableState isDraggingState;
    public final MutableFloatState scrollbarHeightState;
    public final State scrollPositionState;
    public final float startOffset;

    public FastScrollerDensityLambda(float startOffset, MutableFloatState dragOffsetState, MutableState isDraggingState, MutableFloatState scrollbarHeightState, State scrollPositionState) {
        this.startOffset = startOffset;
        this.dragOffsetState = dragOffsetState;
        this.isDraggingState = isDraggingState;
        this.scrollbarHeightState = scrollbarHeightState;
        this.scrollPositionState = scrollPositionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // The argument is cast to Density, so a call with any other type throws
        // ClassCastException. The Density is passed last, after the captured values.
        return FastScrollerKt$FastScroller$1.computeThumbOffset(this.startOffset, this.dragOffsetState, this.isDraggingState, this.scrollbarHeightState, this.scrollPositionState, (Density) it);
    }
}
