/*
 * Immutable pair mapping an old category id to a new one, read from JSON by Gson through the
 * SerializedName keys. It supplies value equality, hashing, component accessors and copying.
 */
package com.nhn.android.calendar.core.mobile.network.api.calendar.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MigratedCategoryColorResponse {
    /**
     * Gson fills these final fields by reflection, so the JSON keys must stay oldCategoryId and
     * newCategoryId.
     */
    @SerializedName("oldCategoryId")
    private final int oldCategoryId;
    @SerializedName("newCategoryId")
    private final int newCategoryId;

    public MigratedCategoryColorResponse(int oldCategoryId, int newCategoryId) {
        this.oldCategoryId = oldCategoryId;
        this.newCategoryId = newCategoryId;
    }

    // Default-argument helper for copy: bits of mask keep the current values
    public static MigratedCategoryColorResponse copy$default(MigratedCategoryColorResponse response, int legacyColorGroupId,
            int newCategoryColorId, int mask, Object marker) {
        // Bit 0 keeps the current oldCategoryId and bit 1 the current newCategoryId. For a (5, 9)
        // response, mask 2 with arguments 7 and 8 returns (7, 9).
        return response.copy((mask & 1) != 0 ? response.oldCategoryId : legacyColorGroupId,
                (mask & 2) != 0 ? response.newCategoryId : newCategoryColorId);
    }

    public final int getOldCategoryId() {
        return this.oldCategoryId;
    }

    public final int getNewCategoryId() {
        return this.newCategoryId;
    }

    public final int component1() {
        return this.oldCategoryId;
    }

    public final int component2() {
        return this.newCategoryId;
    }

    @NotNull
    public final MigratedCategoryColorResponse copy(int legacyColorGroupId, int newCategoryColorId) {
        return new MigratedCategoryColorResponse(legacyColorGroupId, newCategoryColorId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MigratedCategoryColorResponse)) return false;

        MigratedCategoryColorResponse other = (MigratedCategoryColorResponse) o;
        if (this.oldCategoryId != other.oldCategoryId) return false;
        return this.newCategoryId == other.newCategoryId;
    }

    @Override
    public int hashCode() {
        // Combines both ids as 31 * old + new, so (1, 2) hashes to 33 while (2, 1) hashes to 63,
        // which keeps order significant.
        return Integer.hashCode(this.oldCategoryId) * 31 + Integer.hashCode(this.newCategoryId);
    }

    @Override
    @NotNull
    public String toString() {
        return "MigratedCategoryColorResponse(legacyColorGroupId=" + this.oldCategoryId + ", newCategoryColorId=" + this.newCategoryId + ')';
    }

}
