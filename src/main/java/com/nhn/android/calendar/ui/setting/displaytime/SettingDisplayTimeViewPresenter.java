/*
 * Reads and writes the time view's start and end hours through a Settings instance it creates
 * itself, giving the display-time fragment a single place for these values.
 */
package com.nhn.android.calendar.ui.setting.displaytime;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.model.TimeViewDisplayTime;
import com.nhn.android.calendar.ui.base.BasePresenter;

public class SettingDisplayTimeViewPresenter extends BasePresenter {

    private Settings settings = new Settings();

    SettingDisplayTimeViewPresenter() {
    }

    TimeViewDisplayTime.EndHour getEndHour() {
        return settings.getEndHour();
    }

    TimeViewDisplayTime.StartHour getStartHour() {
        return settings.getStartHour();
    }

    int getStartValue() {
        return settings.getEndHourWithOffset();
    }

    int getEndValue() {
        return settings.getStartHourIndex();
    }

    /**
     * The fragment calls this before setStartHour when a new start passes the stored end.
     */
    void setEndHour(TimeViewDisplayTime.Hour hour) {
        settings.setEndHour(hour);
    }

    void setStartHour(TimeViewDisplayTime.Hour hour) {
        settings.setStartHour(hour);
    }
}
