/*
 * Immutable pair of a list position and a flag for animated versus instant scrolling. Equality,
 * hashing, copying and the string form all use both fields, so two targets with the same index and
 * flag are interchangeable.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 스크롤 대상 UI 인덱스와 부드러운 스크롤 여부를 캡슐화합니다.
 */
@StabilityInferred(parameters = 1)
public final class MonthAlbumFeedScrollTarget {
    public static final int stability = 0;
    private final int uiIndex;
    private final boolean smooth;

    public MonthAlbumFeedScrollTarget(int uiIndex, boolean smooth) {
        this.uiIndex = uiIndex;
        this.smooth = smooth;
    }

    /**
     * Each set bit in mask keeps the current field instead of the passed value: bit 1 keeps
     * uiIndex and bit 2 keeps smooth. For example, target (5, false) with arguments (0, true) and
     * mask 1 gives (5, true).
     */
    public static MonthAlbumFeedScrollTarget copy$default(MonthAlbumFeedScrollTarget target, int uiIndex, boolean smooth, int mask, Object unused) {
        if ((mask & 1) != 0) {
            uiIndex = target.uiIndex;
        }
        if ((mask & 2) != 0) {
            smooth = target.smooth;
        }
        return target.copy(uiIndex, smooth);
    }

    public final int component1() {
        return this.uiIndex;
    }

    public final boolean component2() {
        return this.smooth;
    }

    @NotNull
    public final MonthAlbumFeedScrollTarget copy(int uiIndex, boolean smooth) {
        return new MonthAlbumFeedScrollTarget(uiIndex, smooth);
    }

    @Override 
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthAlbumFeedScrollTarget)) {
            return false;
        }
        MonthAlbumFeedScrollTarget monthAlbumFeedScrollTarget = (MonthAlbumFeedScrollTarget) other;
        return this.uiIndex == monthAlbumFeedScrollTarget.uiIndex && this.smooth == monthAlbumFeedScrollTarget.smooth;
    }

    public final boolean getSmooth() {
        return this.smooth;
    }

    /**
     * Returns uiIndex under the name index, the same value component1 gives.
     */
    public final int getIndex() {
        return this.uiIndex;
    }

    @Override 
    public int hashCode() {
        // Combines both fields as index times 31 plus the boolean hash, so targets that are equal
        // hash alike; for example, (3, true) gives 93 + 1231 = 1324.
        return (Integer.hashCode(this.uiIndex) * 31) + Boolean.hashCode(this.smooth);
    }

    @Override 
    @NotNull
    public String toString() {
        return "MonthAlbumFeedScrollTarget(uiIndex=" + this.uiIndex + ", smooth=" + this.smooth + ")";
    }
}
