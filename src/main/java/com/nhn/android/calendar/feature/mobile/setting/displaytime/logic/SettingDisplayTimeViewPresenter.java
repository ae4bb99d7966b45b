/*
 * Reads and writes the schedule view's start and end hours through a Settings object that is
 * fetched once, in the constructor, from the singleton component. The getters return either the
 * hour values or their integer indexes from Settings. The setters pass a Hour straight through to
 * Settings.
 */
package com.nhn.android.calendar.feature.mobile.setting.displaytime.logic;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class SettingDisplayTimeViewPresenter extends BasePresenter {

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface SettingDisplayTimeViewEntryPoint {

        Settings getSettings();
    }

    private Settings settings;

    public SettingDisplayTimeViewPresenter() {
        // The lookup uses the application context from ContextLocator and runs on every
        // construction, so the Hilt application component must exist before any presenter is
        // created.
        settings = EntryPoints.get(ContextLocator.getApplicationContext(), SettingDisplayTimeViewEntryPoint.class).getSettings();
    }

    public TimeViewDisplayTime.EndHour getEndHour() {
        return settings.getScheduleViewEndHour();
    }

    public TimeViewDisplayTime.StartHour getStartHour() {
        return settings.getScheduleViewStartHour();
    }

    public int getStartHourValue() {
        return settings.getScheduleViewStartHourIndex();
    }

    public int getEndHourValue() {
        return settings.getScheduleViewEndHourIndex();
    }

    public void setStartHour(TimeViewDisplayTime.Hour startHour) {
        settings.setScheduleViewStartHour(startHour);
    }

    public void setEndHour(TimeViewDisplayTime.Hour endHour) {
        settings.setScheduleViewEndHour(endHour);
    }
}
