/*
 * Immutable value holding two sticker sizes and three margins, with equality, hashing and a string
 * form over all five fields. copy builds a new instance from explicit values.
 * copyWithDefaults$default takes an existing instance and a bit mask: each set bit replaces the
 * matching argument with that instance's field before copy is called. Each field has two getters
 * that return the same value.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class StickerLayoutMetrics {
    public static final int $stable = 0;

    private final int smallSize;
    private final int bigSize;
    private final int centerTopMargin;
    private final int endMargin;
    private final int bottomMargin;

    public StickerLayoutMetrics(int smallSize, int bigSize, int centerTopMargin, int endMargin, int bottomMargin) {
        this.smallSize = smallSize;
        this.bigSize = bigSize;
        this.centerTopMargin = centerTopMargin;
        this.endMargin = endMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Mask bits: 1 smallSize, 2 bigSize, 4 centerTopMargin, 8 endMargin, 16 bottomMargin. Example:
     * mask 5 keeps smallSize and centerTopMargin from metrics and takes the other three from the
     * arguments; mask 0 uses every argument. The last parameter is never read.
     */
    public static StickerLayoutMetrics copyWithDefaults$default(StickerLayoutMetrics metrics, int smallSize, int bigSize, int centerTopMargin, int endMargin, int bottomMargin, int mask, Object unused) {
        if ((mask & 1) != 0) {
            smallSize = metrics.smallSize;
        }

        if ((mask & 2) != 0) {
            bigSize = metrics.bigSize;
        }

        if ((mask & 4) != 0) {
            centerTopMargin = metrics.centerTopMargin;
        }

        if ((mask & 8) != 0) {
            endMargin = metrics.endMargin;
        }

        if ((mask & 16) != 0) {
            bottomMargin = metrics.bottomMargin;
        }

        return metrics.copy(smallSize, bigSize, centerTopMargin, endMargin, bottomMargin);
    }

    public final int getSmallSize() {
        return this.smallSize;
    }

    public final int getBigSize() {
        return this.bigSize;
    }

    public final int getCenterTopMargin() {
        return this.centerTopMargin;
    }

    public final int getEndMargin() {
        return this.endMargin;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    /**
     * The instanceof check also rejects null. Fields are compared in declaration order, and the
     * method returns at the first mismatch.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerLayoutMetrics)) {
            return false;
        }

        StickerLayoutMetrics metrics = (StickerLayoutMetrics) other;
        if (this.smallSize != metrics.smallSize) {
            return false;
        } else if (this.bigSize != metrics.bigSize) {
            return false;
        } else if (this.centerTopMargin != metrics.centerTopMargin) {
            return false;
        } else if (this.endMargin != metrics.endMargin) {
            return false;
        } else {
            return this.bottomMargin == metrics.bottomMargin;
        }
    }

    @NotNull
    public final StickerLayoutMetrics copy(int smallSize, int bigSize, int centerTopMargin, int endMargin, int bottomMargin) {
        return new StickerLayoutMetrics(smallSize, bigSize, centerTopMargin, endMargin, bottomMargin);
    }

    /**
     * Returns the same field as getBigSize.
     */
    public final int getBigSizeValue() {
        return this.bigSize;
    }

    /**
     * Combines the five fields with multiplier 31 in declaration order, so equal instances hash
     * alike. Example: (1, 0, 0, 0, 0) gives 31 to the fourth power, 923521.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.smallSize);
        result = result * 31 + Integer.hashCode(this.bigSize);
        result = result * 31 + Integer.hashCode(this.centerTopMargin);
        result = result * 31 + Integer.hashCode(this.endMargin);
        result = result * 31 + Integer.hashCode(this.bottomMargin);
        return result;
    }

    /**
     * Each of these Value getters returns the same field as its plain getter.
     */
    public final int getBottomMarginValue() {
        return this.bottomMargin;
    }

    public final int getCenterTopMarginValue() {
        return this.centerTopMargin;
    }

    public final int getEndMarginValue() {
        return this.endMargin;
    }

    public final int getSmallSizeValue() {
        return this.smallSize;
    }

    /**
     * Lists all five fields by name in declaration order, in the form
     * StickerLayoutMetrics(smallSize=…, …).
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StickerLayoutMetrics(smallSize=").append(smallSize)
            .append(", bigSize=").append(bigSize).append(", centerTopMargin=").append(centerTopMargin)
            .append(", endMargin=").append(endMargin).append(", bottomMargin=")
            .append(bottomMargin).append(")");
        return builder.toString();
    }
}
