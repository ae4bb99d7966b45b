/*
 * Contract for the repeat-end view. It exposes its root View and an initialize step, takes
 * RepeatEndLayoutState through setState, and reports RepeatEndLayoutEvent values to one registered
 * Listener.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface RepeatEndLayout {

    @NotNull
    View getView();

    void initialize();

    void setState(@NotNull RepeatEndLayoutState state);

    void setListener(@NotNull Listener listener);

    interface Listener {

        void onEvent(@NotNull RepeatEndLayoutEvent event);
    }
}
