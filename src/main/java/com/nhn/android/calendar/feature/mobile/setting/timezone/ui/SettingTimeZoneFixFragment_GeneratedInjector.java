/*
 * Hilt fragment-component entry point that Hilt_SettingTimeZoneFixFragment uses to inject a
 * SettingTimeZoneFixFragment, at most once per fragment instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingTimeZoneFixFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingTimeZoneFixFragment_GeneratedInjector {
    void inject(SettingTimeZoneFixFragment settingTimeZoneFixFragment);
}
