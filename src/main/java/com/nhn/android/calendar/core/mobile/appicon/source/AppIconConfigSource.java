/*
 * Contract for reading the current app icon configuration, never null.
 */
package com.nhn.android.calendar.core.mobile.appicon.source;

import com.nhn.android.calendar.core.mobile.config.model.AppIconConfig;

import org.jetbrains.annotations.NotNull;

public interface AppIconConfigSource {
    @NotNull
    AppIconConfig get();
}
