/*
 * Builds an identifier for the device's default home-screen app by resolving the HOME intent. When
 * no resolution or class name is available, it returns the fixed fallback "ANDROID".
 */
package com.nhn.android.calendar.core.mobile.common;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LauncherInfo {
    @NotNull
    public static final LauncherInfo INSTANCE = new LauncherInfo();

    @NotNull
    private static final String FALLBACK_NAME = "ANDROID";

    private LauncherInfo() {
    }

    @JvmStatic
    @NotNull
    public static final String getName() {
        // The PackageManager comes from the application context, so the result does not depend on
        // any activity being alive.
        PackageManager pm = ContextLocator.getApplicationContext().getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);

        // MATCH_DEFAULT_ONLY limits the match to the activity the system would launch by default
        // for the HOME intent.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        String name = FALLBACK_NAME;

        try {
            // Only exceptions thrown while reading the resolved info are caught here; a failure in
            // resolveActivity itself happens before the try and propagates.
            ApplicationInfo applicationInfo = resolveInfo != null && resolveInfo.activityInfo != null
                    ? resolveInfo.activityInfo.applicationInfo
                    : null;
            if (applicationInfo != null && applicationInfo.className != null) {
                // Package name and class name are joined with no separator, e.g. package "a.b" and
                // class "a.b.App" give "a.baa.b.App".
                name = applicationInfo.packageName + applicationInfo.className;
            }
        } catch (Exception ignore) {
        }

        return name;
    }
}
