/*
 * Entry point installed in the ActivityComponent. Hilt_SettingColorActivity casts its component to
 * this type and calls injectActivity to fill SettingColorActivity's injected members.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingColorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingColorActivity_GeneratedInjector {
  void injectActivity(SettingColorActivity settingColorActivity);
}
