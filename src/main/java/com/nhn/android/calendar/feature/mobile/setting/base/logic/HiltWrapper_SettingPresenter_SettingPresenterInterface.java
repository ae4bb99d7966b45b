/*
 * Public Hilt wrapper that exposes SettingPresenter's nested entry-point interface to the
 * singleton component, so EntryPoints.get can serve its Settings and MonthResourceCache getters.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@OriginatingElement(topLevelClass = SettingPresenter.class)
@InstallIn({SingletonComponent.class})
public interface HiltWrapper_SettingPresenter_SettingPresenterInterface extends SettingPresenter.SettingPresenterInterface {
}
