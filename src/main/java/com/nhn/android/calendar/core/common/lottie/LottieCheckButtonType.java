/*
 * Pairs each check-button state with a start and end progress value: OFF goes from 1 down to 0 and
 * ON from 0 up to 1, so the two are mirror images of each other.
 */
package com.nhn.android.calendar.core.common.lottie;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LottieCheckButtonType {
    OFF(1f, 0f),
    ON(0f, 1f);

    /**
     * Built once from values(), so getEntries hands out the same shared list on every call instead
     * of a fresh array.
     */
    private static final EnumEntries<LottieCheckButtonType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float startProgress;
    private final float endProgress;

    LottieCheckButtonType(float startProgress, float endProgress) {
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @NotNull
    public static EnumEntries<LottieCheckButtonType> getEntries() {
        return $ENTRIES;
    }

    public final float getEndProgress() {
        return endProgress;
    }

    public final float getStartProgress() {
        return startProgress;
    }
}
