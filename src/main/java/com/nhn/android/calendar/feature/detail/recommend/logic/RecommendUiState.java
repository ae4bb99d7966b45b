/*
 * Immutable recommendation UI state with two flags, isActive and needToSetLayout, written as a
 * Kotlin data class in Java. Any change creates a new instance through copy or copy$default.
 * equals and hashCode compare both flags, so two states with equal flags are interchangeable.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RecommendUiState {
    public static final int $stable = 0;

    private final boolean isActive;
    private final boolean needToSetLayout;

    public RecommendUiState(boolean isActive, boolean needToSetLayout) {
        this.isActive = isActive;
        this.needToSetLayout = needToSetLayout;
    }

    /**
     * Each set mask bit keeps the original value instead of the argument: bit 1 keeps isActive and
     * bit 2 keeps needToSetLayout. With mask 1 and needToSetLayout true, you get the old isActive
     * with needToSetLayout true.
     */
    public static RecommendUiState copy$default(RecommendUiState recommendUiState, boolean isActive, boolean needToSetLayout, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isActive = recommendUiState.isActive;
        }
        if ((mask & 2) != 0) {
            needToSetLayout = recommendUiState.needToSetLayout;
        }
        return recommendUiState.copy(isActive, needToSetLayout);
    }

    public final boolean component1() {
        return this.isActive;
    }

    public final boolean component2() {
        return this.needToSetLayout;
    }

    @NotNull
    public final RecommendUiState copy(boolean isActive, boolean needToSetLayout) {
        return new RecommendUiState(isActive, needToSetLayout);
    }

    public final boolean getNeedToSetLayout() {
        return this.needToSetLayout;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two states are equal only when both flags match.
        if (this == other) return true;
        if (!(other instanceof RecommendUiState)) return false;
        RecommendUiState recommendUiState = (RecommendUiState) other;
        if (this.isActive != recommendUiState.isActive) return false;
        return this.needToSetLayout == recommendUiState.needToSetLayout;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public int hashCode() {
        // Combines the flags as 31 times the first hash plus the second; with both true this is
        // 1231 * 31 + 1231 = 39392.
        return (Boolean.hashCode(this.isActive) * 31) + Boolean.hashCode(this.needToSetLayout);
    }

    @Override
    @NotNull
    public String toString() {
        return "RecommendUiState(isActive=" + this.isActive + ", needToSetLayout=" + this.needToSetLayout + ")";
    }
}
