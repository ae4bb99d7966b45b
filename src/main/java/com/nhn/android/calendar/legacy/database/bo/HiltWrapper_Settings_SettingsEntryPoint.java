/*
 * Hilt wrapper that installs Settings.SettingsEntryPoint into the singleton component, so Settings
 * can reach its accessors through EntryPoints.get.
 */
package com.nhn.android.calendar.legacy.database.bo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = Settings.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_Settings_SettingsEntryPoint extends Settings.SettingsEntryPoint {
}
