/*
 * Immutable pair of a UI index and a photo index with value equality. Equality, hash code and
 * toString all use both fields, and copy builds a new FeedStart rather than changing this one.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class FeedStart {
    public static final int $stable = 0;
    private final int photoIndex;
    private final int uiIndex;

    public FeedStart(int uiIndex, int photoIndex) {
        this.uiIndex = uiIndex;
        this.photoIndex = photoIndex;
    }

    /**
     * Bit 1 of the mask keeps uiIndex and bit 2 keeps photoIndex from the source. For a FeedStart
     * (3, 7), copy$default(f, 9, 0, 2, null) gives FeedStart(9, 7), and mask 3 returns an equal
     * copy.
     */
    public static FeedStart copy$default(FeedStart feedStart, int uiIndex, int photoIndex, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            uiIndex = feedStart.uiIndex;
        }
        if ((mask & 2) != 0) {
            photoIndex = feedStart.photoIndex;
        }
        return feedStart.copy(uiIndex, photoIndex);
    }

    /**
     * Positional order is uiIndex first, then photoIndex, the same as the constructor. Swapping
     * the constructor arguments would silently swap the destructured values.
     */
    public final int component1() {
        return this.uiIndex;
    }

    public final int component2() {
        return this.photoIndex;
    }

    @NotNull
    public final FeedStart copy(int uiIndex, int photoIndex) {
        return new FeedStart(uiIndex, photoIndex);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeedStart) {
            FeedStart feedStart = (FeedStart) obj;
            return this.uiIndex == feedStart.uiIndex && this.photoIndex == feedStart.photoIndex;
        }
        return false;
    }

    public final int getPhotoIndex() {
        return this.photoIndex;
    }

    public final int getUiIndex() {
        return this.uiIndex;
    }

    public int hashCode() {
        // Integer.hashCode returns the value unchanged, so (3, 7) hashes to 3*31+7 = 100. Overflow
        // only wraps around and still gives consistent hashes.
        return (Integer.hashCode(this.uiIndex) * 31) + Integer.hashCode(this.photoIndex);
    }

    @NotNull
    public String toString() {
        return "FeedStart(uiIndex=" + this.uiIndex + ", photoIndex=" + this.photoIndex + ")";
    }
}
