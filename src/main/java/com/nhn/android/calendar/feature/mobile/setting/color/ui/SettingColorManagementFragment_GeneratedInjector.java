/*
 * Entry point installed in the FragmentComponent. Hilt_SettingColorManagementFragment casts its
 * component to this type and calls injectFragment once, from injectMembers, to fill the fragment's
 * injected members.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingColorManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingColorManagementFragment_GeneratedInjector {
  void injectFragment(SettingColorManagementFragment settingColorManagementFragment);
}
