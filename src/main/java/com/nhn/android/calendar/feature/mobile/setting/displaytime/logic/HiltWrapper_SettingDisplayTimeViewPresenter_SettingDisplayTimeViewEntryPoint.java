/*
 * Installs the presenter's nested SettingDisplayTimeViewEntryPoint into the singleton component,
 * so that EntryPoints.get on the application context can return the Settings binding.
 */
package com.nhn.android.calendar.feature.mobile.setting.displaytime.logic;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SettingDisplayTimeViewPresenter.class)
@EntryPoint
@InstallIn(value = {SingletonComponent.class})
public interface HiltWrapper_SettingDisplayTimeViewPresenter_SettingDisplayTimeViewEntryPoint extends SettingDisplayTimeViewPresenter.SettingDisplayTimeViewEntryPoint {
}
