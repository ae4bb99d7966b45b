/*
 * Declares the entry point, installed in FragmentComponent, that
 * Hilt_SettingPepFragment.injectMembers reaches through the fragment's component; calling
 * injectSettingPepFragment fills the fragment's injected members.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingPepFragment.class
)
@GeneratedEntryPoint
@SuppressWarnings("GeneratedEntryPoint")
public interface SettingPepFragment_GeneratedInjector {
  void injectSettingPepFragment(SettingPepFragment fragment);
}
