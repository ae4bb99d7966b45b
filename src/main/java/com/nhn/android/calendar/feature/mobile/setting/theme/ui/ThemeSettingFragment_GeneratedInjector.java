/*
 * Hilt entry point in the fragment component that Hilt_ThemeSettingFragment uses to inject a
 * ThemeSettingFragment; inject runs at most once per fragment instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ThemeSettingFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ThemeSettingFragment_GeneratedInjector {
    void inject(ThemeSettingFragment themeSettingFragment);
}
