/*
 * Immutable value holding the version and count that Gson reads from the JSON version file by the
 * serialized names; equality, hashing and the text form all use both fields, and copy builds a
 * fresh instance rather than changing this one.
 */
package com.nhn.android.calendar.core.mobile.network.api.sticker.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickerCategoryVersion {
    @SerializedName("version")
    private final int version;

    @SerializedName("count")
    private final int count;

    /**
     * Takes the values as given; no range check is applied to version or count.
     */
    public StickerCategoryVersion(int version, int count) {
        this.version = version;
        this.count = count;
    }

    // Bits set in mask select which arguments fall back to the current values
    public static /* synthetic */ StickerCategoryVersion copy$default(
        StickerCategoryVersion stickerCategoryVersion,
        int version,
        int count,
        int mask,
        Object marker
    ) {
        // Example: mask 2 with version 5 yields copy(5, original count), and mask 3 ignores both
        // arguments.
        if ((mask & 1) != 0) {
            version = stickerCategoryVersion.version;
        }
        if ((mask & 2) != 0) {
            count = stickerCategoryVersion.count;
        }
        return stickerCategoryVersion.copy(version, count);
    }

    public final int component1() {
        return this.version;
    }

    public final int component2() {
        return this.count;
    }

    @NotNull
    public final StickerCategoryVersion copy(int version, int count) {
        return new StickerCategoryVersion(version, count);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof StickerCategoryVersion)) {
            return false;
        }
        StickerCategoryVersion stickerCategoryVersion = (StickerCategoryVersion) obj;
        return this.version == stickerCategoryVersion.version
            && this.count == stickerCategoryVersion.count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Integer.hashCode returns the value itself, so version 3 and count 10 hash to 3 * 31 + 10 =
     * 103; it uses the same two fields as equals.
     */
    public int hashCode() {
        return (Integer.hashCode(this.version) * 31) + Integer.hashCode(this.count);
    }

    @NotNull
    public String toString() {
        // Produces text such as StickerCategoryVersion(version=3, count=10).
        int versionValue = this.version;
        int countValue = this.count;
        StringBuilder builder = new StringBuilder();
        builder.append("StickerCategoryVersion(version=");
        builder.append(versionValue);
        builder.append(", count=");
        builder.append(countValue);
        builder.append(")");
        return builder.toString();
    }
}
