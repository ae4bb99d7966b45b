/*
 * Tells whether an Activity can no longer be used. Null, destroyed and finishing activities all
 * count as finished.
 */
package com.nhn.android.calendar.core.common.support.util;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity 관련 유틸
 */
public final class ActivityUtils {

    @NotNull
    public static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public static boolean isActivityFinished(@Nullable Activity activity) {
        // The null check runs first, so the later calls never dereference null.
        return (activity == null) || activity.isDestroyed() || activity.isFinishing();
    }
}
