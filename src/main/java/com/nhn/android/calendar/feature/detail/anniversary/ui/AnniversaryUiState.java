/*
 * Holds an immutable set of four display values for an anniversary control: whether it is checked,
 * enabled and visible, plus a color id. Callers derive a changed state through copy or
 * copy$default instead of mutating one. equals, hashCode and toString all read the same four
 * fields, so two states with equal values behave as the same value in comparisons and hash-based
 * collections.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 기념일 UI 상태 클래스
 */
@StabilityInferred(parameters = 1)
public final class AnniversaryUiState {

    public static final int STABILITY_PARAMETERS = 0;

    private final boolean isChecked;

    private final boolean isEnabled;

    private final boolean isVisible;

    private final int colorId;

    /**
     * Stores the arguments unchanged; colorId is not range-checked here.
     */
    public AnniversaryUiState(boolean isChecked, boolean isEnabled, boolean isVisible, int colorId) {
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.colorId = colorId;
    }

    // Each set bit in mask keeps the current value instead of the given one
    public static AnniversaryUiState copy$default(AnniversaryUiState state, boolean isChecked, boolean isEnabled,
            boolean isVisible, int colorId, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, so isChecked and isVisible come from state while
        // isEnabled and colorId come from the arguments; mask 0 uses every argument, and marker is
        // never read.
        return state.copy((mask & 1) != 0 ? state.isChecked : isChecked, (mask & 2) != 0 ? state.isEnabled : isEnabled,
                (mask & 4) != 0 ? state.isVisible : isVisible, (mask & 8) != 0 ? state.colorId : colorId);
    }

    /**
     * component1 to component4 return the fields in constructor order, so positional unpacking
     * yields isChecked, isEnabled, isVisible, colorId.
     */
    public final boolean component1() {
        return this.isChecked;
    }

    public final boolean component2() {
        return this.isEnabled;
    }

    public final boolean component3() {
        return this.isVisible;
    }

    public final int component4() {
        return this.colorId;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }


    public final boolean isVisible() {
        return this.isVisible;
    }

    public final int getColorId() {
        return this.colorId;
    }

    @NotNull
    public final AnniversaryUiState copy(boolean isChecked, boolean isEnabled, boolean isVisible, int colorId) {
        // Always returns a new object; the receiver keeps its values because every field is final.
        return new AnniversaryUiState(isChecked, isEnabled, isVisible, colorId);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Identity short-circuits to true, any object that is not an AnniversaryUiState (null
        // included) gives false, and otherwise all four fields must match.
        if (this == object) {
            return true;
        } else if (!(object instanceof AnniversaryUiState)) {
            return false;
        } else {
            AnniversaryUiState other = (AnniversaryUiState)object;
            if (this.isChecked != other.isChecked) {
                return false;
            } else if (this.isEnabled != other.isEnabled) {
                return false;
            } else if (this.isVisible != other.isVisible) {
                return false;
            } else {
                return this.colorId == other.colorId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in field order, using the same fields as
        // equals; example: all flags false and colorId 0 give ((1237*31+1237)*31+1237)*31+0 =
        // 38078571.
        return (((Boolean.hashCode(this.isChecked) * 31 + Boolean.hashCode(this.isEnabled)) * 31 + Boolean.hashCode(this.isVisible)) * 31 + Integer.hashCode(this.colorId));
    }

    @Override
    @NotNull
    public String toString() {
        return "AnniversaryUiState(isChecked=" + this.isChecked + ", isEnabled=" + this.isEnabled + ", isVisible=" + this.isVisible + ", colorId=" + this.colorId + ")";
    }
}
