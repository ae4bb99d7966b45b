/*
 * Immutable value that pairs a sticker id with an enabled flag. Equality, hashing and the text
 * form all use both fields, so two states with equal fields compare and hash alike. It also offers
 * componentN accessors and copy helpers.
 */
package com.nhn.android.calendar.feature.detail.sticker.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class StickerUiState {
    public static final int STABLE = 0;

    private final int stickerId;
    private final boolean isEnabled;

    public StickerUiState(int stickerId, boolean isEnabled) {
        this.stickerId = stickerId;
        this.isEnabled = isEnabled;
    }

    // Bits set in dfc mark arguments that fall back to this instance's values.
    public static StickerUiState copyDefault$default(StickerUiState stickerUiState,  int stickerId, boolean isEnabled, int dfc, Object obj) {
        // Example: dfc 1 keeps this instance's id and takes the passed isEnabled, while dfc 3
        // yields a copy equal to the original. The obj argument is never read.
        if ((dfc & 1) != 0) {
            stickerId = stickerUiState.stickerId;
        }

        if ((dfc & 2) != 0) {
            isEnabled = stickerUiState.isEnabled;
        }

        return stickerUiState.copy(stickerId, isEnabled);
    }

    public final int component1() {
        return stickerId;
    }

    public final boolean component2() {
        return isEnabled;
    }

    public final int getStickerId() {
        return stickerId;
    }

    @NotNull
    public final StickerUiState copy(int stickerId, boolean isEnabled) {
        return new  StickerUiState(stickerId, isEnabled);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // Only another StickerUiState can be equal; null fails the instanceof test and returns
        // false.
        if (!(o instanceof  StickerUiState)) {
            return false;
        }

        StickerUiState stickerUiState = ( StickerUiState) o;

        // The id is compared first and exits early; the flag decides only when the ids match.
        if (stickerId != stickerUiState.stickerId) {
            return false;
        }

        return isEnabled == stickerUiState.isEnabled;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public int hashCode() {
        // The hash is hash(id) * 31 + hash(flag). Integer.hashCode returns the id itself, and
        // Boolean.hashCode gives 1231 for true and 1237 for false. So id 2, enabled, hashes to 62
        // + 1231 = 1293.
        return Integer.hashCode(stickerId) * 31 + Boolean.hashCode(isEnabled);
    }

    @NotNull
    @Override
    public String toString() {
        return "StickerUiState(stickerId=" + stickerId +
                ", isEnabled=" + isEnabled +
                ")";
    }
}
