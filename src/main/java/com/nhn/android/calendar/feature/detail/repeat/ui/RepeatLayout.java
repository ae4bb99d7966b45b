/*
 * Contract for the repeat view. It exposes its root View and a FragmentContainerView that can host
 * a child fragment, accepts RepeatLayoutState through setState, and reports RepeatLayoutEvent
 * values to one registered Listener.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import org.jetbrains.annotations.NotNull;

public interface RepeatLayout {

    @NotNull
    View getView();

    @NotNull
    FragmentContainerView getFragmentContainer();

    void initialize();

    void setState(@NotNull RepeatLayoutState state);

    void setListener(@NotNull Listener listener);

    interface Listener {

        void onEvent(@NotNull RepeatLayoutEvent event);
    }
}
