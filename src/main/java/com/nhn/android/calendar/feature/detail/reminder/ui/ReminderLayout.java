/*
 * Contract for the reminder screen's view layer: it exposes a root view and a fragment container,
 * draws a ReminderLayoutState through render, reports user actions as ReminderLayoutEvent through
 * a Listener, and lets go of its resources in release.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import org.jetbrains.annotations.NotNull;

public interface ReminderLayout {
    void release();

    @NotNull
    View getRootView();

    @NotNull
    FragmentContainerView getFragmentContainer();

    void setListener(@NotNull Listener listener);

    void render(@NotNull ReminderLayoutState state);

    interface Listener {
        void onEvent(@NotNull ReminderLayoutEvent event);
    }
}
