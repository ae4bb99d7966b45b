/*
 * Hilt entry point installed in the fragment component; Hilt_SettingCalendarAccountFragment casts
 * its generated component to this interface and calls inject to fill the fragment's fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingCalendarAccountFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingCalendarAccountFragment_GeneratedInjector {
    void inject(SettingCalendarAccountFragment settingCalendarAccountFragment);
}
