/*
 * Keeps whether the web view can go back and forward as two Compose MutableState values.
 * Composables that read getBackEnabled or getNextEnabled recompose when updateVisitedHistory or
 * either setter writes a new value.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

@Stable
public final class WebViewNavigationBarState {
    public static final int $stable = 0;
    @NotNull
    private final MutableState backEnabled$delegate;
    @NotNull
    private final MutableState nextEnabled$delegate;

    public WebViewNavigationBarState() {
        // Both flags start false, so a fresh state reports no back or forward history until
        // updateVisitedHistory is called.
        Boolean bool = Boolean.FALSE;
        this.backEnabled$delegate = SnapshotStateKt.l(bool, null, 2, null);
        this.nextEnabled$delegate = SnapshotStateKt.l(bool, null, 2, null);
    }

    public final boolean getBackEnabled() {
        return ((Boolean) this.backEnabled$delegate.getValue()).booleanValue();
    }

    public final boolean getNextEnabled() {
        return ((Boolean) this.nextEnabled$delegate.getValue()).booleanValue();
    }

    /**
     * Writes back first, then next, each as its own state write, with no check that the values
     * changed.
     */
    public final void updateVisitedHistory(boolean backEnabled, boolean nextEnabled) {
        setBackEnabled$inappbrowser_release(backEnabled);
        setNextEnabled$inappbrowser_release(nextEnabled);
    }

    public final void setBackEnabled$inappbrowser_release(boolean enabled) {
        this.backEnabled$delegate.setValue(Boolean.valueOf(enabled));
    }

    public final void setNextEnabled$inappbrowser_release(boolean enabled) {
        this.nextEnabled$delegate.setValue(Boolean.valueOf(enabled));
    }
}
