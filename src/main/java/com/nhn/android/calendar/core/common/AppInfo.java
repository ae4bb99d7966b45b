/*
 * Read-only description of the running app: package, version name and code, app name and build
 * name.
 */
package com.nhn.android.calendar.core.common;

import org.jetbrains.annotations.NotNull;

public interface AppInfo {

    @NotNull
    String getPackageName();

    @NotNull
    String getVersionName();

    @NotNull
    String getAppName();

    int getVersionCode();

    @NotNull
    String getBuildName();
}
