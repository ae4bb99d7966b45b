/*
 * Entry point installed in the activity component; Hilt_SettingActivity calls its inject method to
 * fill SettingActivity's injected members.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivity_GeneratedInjector {
  void inject(SettingActivity settingActivity);
}
