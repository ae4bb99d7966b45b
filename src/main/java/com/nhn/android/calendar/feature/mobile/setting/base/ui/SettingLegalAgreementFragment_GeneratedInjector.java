/*
 * Hilt entry point in the fragment component through which a SettingLegalAgreementFragment gets
 * its injected fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingLegalAgreementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingLegalAgreementFragment_GeneratedInjector {
  /**
   * Fills the given fragment from the fragment component.
   */
  void inject(SettingLegalAgreementFragment settingLegalAgreementFragment);
}
