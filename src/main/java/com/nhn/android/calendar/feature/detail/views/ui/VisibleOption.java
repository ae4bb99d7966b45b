/*
 * Immutable pair of the isWrite and isAnniversary flags. Equality, hashing and the text form all
 * use both flags. It also offers componentN accessors and copy helpers.
 */
package com.nhn.android.calendar.feature.detail.views.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class VisibleOption {
    public static final int STABLE = 0;

    private final boolean isWrite;
    private final boolean isAnniversary;

    public VisibleOption(boolean isWrite, boolean isAnniversary) {
        this.isWrite = isWrite;
        this.isAnniversary = isAnniversary;
    }

    // Bits set in dfc mark arguments that fall back to this instance's values.
    public static VisibleOption copyDefault$default(VisibleOption visibleOption,  boolean isWrite, boolean isAnniversary, int dfc, Object obj) {
        // Example: dfc 2 keeps the passed isWrite and takes isAnniversary from this instance,
        // while dfc 0 uses both passed values. The obj argument is never read.
        if ((dfc & 1) != 0) {
            isWrite = visibleOption.isWrite;
        }

        if ((dfc & 2) != 0) {
            isAnniversary = visibleOption.isAnniversary;
        }

        return visibleOption.copy(isWrite, isAnniversary);
    }

    public final boolean component1() {
        return isWrite;
    }

    public final boolean component2() {
        return isAnniversary;
    }

    public final boolean isWrite() {
        return isWrite;
    }

    @NotNull
    public final VisibleOption copy(boolean isWrite, boolean isAnniversary) {
        return new  VisibleOption(isWrite, isAnniversary);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // Only another VisibleOption can be equal; null fails the instanceof test and returns
        // false.
        if (!(o instanceof  VisibleOption)) {
            return false;
        }

        VisibleOption visibleOption = ( VisibleOption) o;

        // Both flags must match, and a differing isWrite exits early.
        if (isWrite != visibleOption.isWrite) {
            return false;
        }

        return isAnniversary == visibleOption.isAnniversary;
    }

    public final boolean isAnniversary() {
        return isAnniversary;
    }

    @Override
    public int hashCode() {
        // The hash is hash(isWrite) * 31 + hash(isAnniversary), with 1231 for true and 1237 for
        // false. So (true, false) gives 38161 + 1237 = 39398, while the swapped pair gives 38347 +
        // 1231 = 39578, which keeps them distinct.
        return Boolean.hashCode(isWrite) * 31 + Boolean.hashCode(isAnniversary);
    }

    @NotNull
    @Override
    public String toString() {
        return "VisibleOption(isWrite=" + isWrite +
                ", isAnniversary=" + isAnniversary +
                ")";
    }
}
