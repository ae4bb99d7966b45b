/*
 * Immutable pair of a UI index and a scroll offset with value equality. Two targets are equal only
 * when both numbers match, and the hash code and toString are built from the same two fields.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ScrollTarget {
    public static final int $stable = 0;
    private final int scrollOffset;
    private final int uiIndex;

    public ScrollTarget(int uiIndex, int scrollOffset) {
        this.uiIndex = uiIndex;
        this.scrollOffset = scrollOffset;
    }

    /**
     * Each mask bit keeps one field from the existing target: bit 1 keeps uiIndex and bit 2 keeps
     * scrollOffset. For a target (5, 10), copy$default(t, 0, 20, 1, null) gives ScrollTarget(5,
     * 20).
     */
    public static ScrollTarget copy$default(ScrollTarget scrollTarget, int uiIndex, int scrollOffset, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            uiIndex = scrollTarget.uiIndex;
        }
        if ((mask & 2) != 0) {
            scrollOffset = scrollTarget.scrollOffset;
        }
        return scrollTarget.copy(uiIndex, scrollOffset);
    }

    /**
     * component1 and component2 return the fields in constructor order (uiIndex, then
     * scrollOffset), so positional destructuring depends on that order.
     */
    public final int component1() {
        return this.uiIndex;
    }

    public final int component2() {
        return this.scrollOffset;
    }

    @NotNull
    public final ScrollTarget copy(int uiIndex, int scrollOffset) {
        return new ScrollTarget(uiIndex, scrollOffset);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScrollTarget) {
            ScrollTarget scrollTarget = (ScrollTarget) obj;
            return this.uiIndex == scrollTarget.uiIndex && this.scrollOffset == scrollTarget.scrollOffset;
        }
        return false;
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final int getUiIndex() {
        return this.uiIndex;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so (2, 3) hashes to 2*31+3 = 65. Equal targets
        // always hash equally because both methods use the same two fields.
        return (Integer.hashCode(this.uiIndex) * 31) + Integer.hashCode(this.scrollOffset);
    }

    @NotNull
    public String toString() {
        return "ScrollTarget(uiIndex=" + this.uiIndex + ", scrollOffset=" + this.scrollOffset + ")";
    }
}
