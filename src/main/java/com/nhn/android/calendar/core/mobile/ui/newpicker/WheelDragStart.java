/*
 * Immutable value holding a start index and a start offset fixed at construction, with getters for
 * both and a public NO_DRAG constant of 0.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WheelDragStart {

    public static final int NO_DRAG = 0;
    private final int startIndex;
    private final int startOffset;

    public WheelDragStart(int startIndex, int startOffset) {
        this.startIndex = startIndex;
        this.startOffset = startOffset;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }
}
