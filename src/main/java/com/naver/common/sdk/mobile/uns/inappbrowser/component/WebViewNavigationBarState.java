/*
 * Holds whether the in-app browser can go back and forward as two observable Compose states, so
 * composables that read backEnabled or nextEnabled recompose when updateVisitedHistory changes
 * them. Both flags start false.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

@Stable
public final class WebViewNavigationBarState {
    public static final int $stable = 0;

    /**
     * Backing state for backEnabled; reads through getBackEnabled are recorded by the snapshot
     * system, so readers are notified of writes.
     */
    @NotNull
    private final MutableState<Boolean> backEnabledDelegate;

    @NotNull
    private final MutableState<Boolean> nextEnabledDelegate;

    public WebViewNavigationBarState() {
        Boolean bool = Boolean.FALSE;
        // Structural equality means that setting a flag to the value it already holds triggers no
        // recomposition.
        this.backEnabledDelegate = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.nextEnabledDelegate = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final boolean getBackEnabled() {
        return ((Boolean) this.backEnabledDelegate.getValue()).booleanValue();
    }

    public final boolean getNextEnabled() {
        return ((Boolean) this.nextEnabledDelegate.getValue()).booleanValue();
    }

    public final void setBackEnabled$uns_release(boolean enabled) {
        this.backEnabledDelegate.setValue(Boolean.valueOf(enabled));
    }

    public final void setNextEnabled$uns_release(boolean enabled) {
        this.nextEnabledDelegate.setValue(Boolean.valueOf(enabled));
    }

    /**
     * Writes back first and then next. Each write is a separate state change, and a flag that
     * keeps its value is ignored under the equality policy.
     */
    public final void updateVisitedHistory(boolean backEnabled, boolean nextEnabled) {
        setBackEnabled$uns_release(backEnabled);
        setNextEnabled$uns_release(nextEnabled);
    }
}
