/*
 * Callback contract through which changes to an activity are reported. Foreground, visibility,
 * state and lifecycle changes each arrive as the non-null activity plus one boolean flag.
 */
package com.nhn.android.calendar.core.common.app.active;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface AppActiveObserverCallback {
    void onActivityForegroundChanged(@NotNull Activity paramActivity, boolean paramBoolean);

    void onActivityVisibilityChanged(@NotNull Activity paramActivity, boolean paramBoolean);

    void onActivityStateChanged(@NotNull Activity paramActivity, boolean paramBoolean);

    void onActivityLifecycleChanged(@NotNull Activity paramActivity, boolean paramBoolean);
}
