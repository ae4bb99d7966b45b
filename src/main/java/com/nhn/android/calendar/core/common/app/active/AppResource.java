/*
 * Keeps process-wide static state about the app: the id of the main task and whether the splash is
 * active. Each value is written by a setter and read by a query, and the INSTANCE object holds no
 * state of its own.
 */
package com.nhn.android.calendar.core.common.app.active;

import android.app.Activity;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppResource {
    @NotNull
    public static final AppResource INSTANCE = new AppResource();

    private static int mainTaskId;
    private static boolean activeSplash;

    private AppResource() {}

    @JvmStatic
    public static final boolean isActiveSplash() {
        return activeSplash;
    }

    @JvmStatic
    public static final boolean isMainTask(@Nullable Activity activity) {
        // A null activity gives false. Until mainTaskId runs, the stored id is the int default 0.
        return (activity != null) && (activity.getTaskId() == mainTaskId);
    }

    @JvmStatic
    public static final void mainTaskId(int id) {
        mainTaskId = id;
    }

    @JvmStatic
    public static final void setActiveSplash(boolean isActive) {
        activeSplash = isActive;
    }
}
