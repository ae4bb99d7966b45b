/*
 * Entry point in the fragment component that Hilt_SettingDevicePhotoLinkFragment.injectMembers
 * casts to in order to inject a SettingDevicePhotoLinkFragment's fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingDevicePhotoLinkFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingDevicePhotoLinkFragment_GeneratedInjector {
    void injectFragment(SettingDevicePhotoLinkFragment fragment);
}
