/*
 * Declares a lookup from a non-null string key to an Activity class; the result may be null.
 */
package com.nhn.android.calendar.core.mobile.navigation.core;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityRegistry {

    @Nullable Class<? extends Activity> findActivityClass(@NotNull String key);
}
