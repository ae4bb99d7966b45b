/*
 * Immutable holder for one category color id, with equality and hash based only on that id, so two
 * states with the same id are interchangeable in collections.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category;

import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Immutable
public final class CategoryColorScreenState {
    public static final int STABLE = 0;
    private final int categoryColorId;

    public CategoryColorScreenState(int categoryColorId) {
        this.categoryColorId = categoryColorId;
    }

    /**
     * Default-argument helper: bit 0 of mask keeps the state's own id. For example,
     * copy$default(s, 0, 1, null) returns a new state with s's id, not 0.
     */
    public static CategoryColorScreenState copy$default(CategoryColorScreenState state, int categoryColorId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            categoryColorId = state.categoryColorId;
        }
        return state.copy(categoryColorId);
    }

    public final int getCategoryColorId() {
        return this.categoryColorId;
    }

    @NotNull
    public final CategoryColorScreenState copy(int categoryColorId) {
        return new CategoryColorScreenState(categoryColorId);
    }

    /**
     * Reads the same field as getCategoryColorId; both names return one value.
     */
    public final int getColorId() {
        return this.categoryColorId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CategoryColorScreenState) && this.categoryColorId == ((CategoryColorScreenState) obj).categoryColorId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode yields the id itself, which stays consistent with equals comparing only
        // the id.
        return Integer.hashCode(this.categoryColorId);
    }

    @Override
    @NotNull
    public String toString() {
        return "CategoryColorScreenState(categoryColorId=" + this.categoryColorId + ")";
    }
}
