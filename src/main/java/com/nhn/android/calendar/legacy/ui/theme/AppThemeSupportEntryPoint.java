/*
 * Exposes the singleton-scoped SettingPreference through a Hilt entry point, so code outside
 * injected classes can fetch it from the application graph.
 */
package com.nhn.android.calendar.legacy.ui.theme;

import com.nhn.android.calendar.core.mobile.datastore.SettingPreference;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface AppThemeSupportEntryPoint {
@NotNull
    SettingPreference getSettingPreference();
}
