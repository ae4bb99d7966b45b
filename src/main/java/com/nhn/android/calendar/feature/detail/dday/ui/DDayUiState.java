/*
 * Immutable value holding a checked flag, a visible flag and a color id. Equality, hashing and
 * toString all use exactly these three fields, so two states with the same values compare equal. A
 * change is made by building a new instance through copy or copy$default, never by mutating an
 * existing one.
 */
package com.nhn.android.calendar.feature.detail.dday.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class DDayUiState {
    public static final int STABLE_BITS = 0;
    private final boolean isChecked;
    private final boolean isVisible;
    private final int colorId;

    public DDayUiState(boolean isChecked, boolean isVisible, int colorId) {
        this.isChecked = isChecked;
        this.isVisible = isVisible;
        this.colorId = colorId;
    }

    // Bits of mask select which values are taken from the given state instead of the arguments.
    public static DDayUiState copy$default(DDayUiState state, boolean isChecked, boolean isVisible, int colorId,
            int mask, Object unused) {
        // Example: mask 5 sets bits 1 and 4, so isChecked and colorId come from the given state
        // and only isVisible comes from the argument. Mask 0 takes all three arguments. The
        // trailing Object parameter is ignored.
        return state.copy((mask & 1) != 0 ? state.isChecked : isChecked, (mask & 2) != 0 ? state.isVisible : isVisible,
                (mask & 4) != 0 ? state.colorId : colorId);
    }

    /**
     * component1 to component3 return the fields in constructor order, so a state can be unpacked
     * by position.
     */
    public final boolean component1() {
        return isChecked;
    }

    public final boolean component2() {
        return isVisible;
    }

    public final int component3() {
        return colorId;
    }

    @NotNull
    public final DDayUiState copy(boolean isChecked, boolean isVisible, int colorId) {
        return new DDayUiState(isChecked, isVisible, colorId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DDayUiState)) {
            return false;
        }
        DDayUiState state = (DDayUiState) o;
        if (isChecked != state.isChecked) {
            return false;
        }
        if (isVisible != state.isVisible) {
            return false;
        }
        return colorId == state.colorId;
    }

    public final int getColorId() {
        return colorId;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final boolean isVisible() {
        return isVisible;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, matching equals so that
        // equal states always produce the same hash.
        return (Boolean.hashCode(isChecked) * 31 + Boolean.hashCode(isVisible)) * 31 + Integer.hashCode(colorId);
    }

    @Override
    @NotNull
    public String toString() {
        return "DDayUiState(isChecked=" + isChecked + ", isVisible=" + isVisible + ", colorId=" + colorId + ")";
    }
}
