/*
 * Holds the private preference key names that record whether the install is new, plus the previous
 * and current app version codes.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import org.jetbrains.annotations.NotNull;

public final class AppPreferencesKt {

    @NotNull
    private static final String KEY_IS_NEW_INSTALLATION = "is_new_installation";

    @NotNull
    private static final String KEY_PREVIOUS_APP_VERSION_CODE = "previous_app_version_code";

    @NotNull
    private static final String KEY_CURRENT_APP_VERSION_CODE = "current_app_version_code";
}
