package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt wrapper that installs the presenter's entry point in the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SettingCalendarAccountPresenter.class
)
public interface HiltWrapper_SettingCalendarAccountPresenter_SettingCalendarAccountPresenterEntryPoint extends SettingCalendarAccountPresenter.SettingCalendarAccountPresenterEntryPoint {
}
