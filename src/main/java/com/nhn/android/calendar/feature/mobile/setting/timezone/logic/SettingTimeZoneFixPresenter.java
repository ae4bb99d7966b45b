/*
 * Applies and reports the app's time zone setting. setTimeZone pins a chosen zone: it marks the
 * setting fixed, stores the id, pushes the zone into CalendarTime, resets TimeZoneEvent and posts
 * TimeZoneChanged on the event bus. onCustomTimeZoneToggled handles switching the fixed zone off
 * by falling back to the device default. The fixed flag is written only by setTimeZone and
 * setCustomTimeZone, so callers switching the mode off need setCustomTimeZone as well. The label
 * methods read the stored id through TimezoneBO.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.logic;

import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.mobile.initialize.CalendarTime;
import com.nhn.android.calendar.core.mobile.initialize.TimeZoneEvent;
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.SettingEvents;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneFixPresenter extends BasePresenter {

    private Settings settings = Settings.getInstance();

    private TimezoneBO timezoneBo = new TimezoneBO();

    public void setTimeZone(String selectedTimeZoneId) {
        settings.setFixedTimezone(true);
        settings.setTimezone(selectedTimeZoneId);
        CalendarTime.getInstance().setTimeZone(TimeZone.getTimeZone(selectedTimeZoneId));
        TimeZoneEvent.reset();
        EventBusProvider.post(new SettingEvents.TimeZoneChanged());
    }

    public String loadTimeZoneLabel() {
        String timezoneId = settings.getTimezone();
        // A null or empty stored id falls back to the current AppClock zone, which is written back
        // so later reads find a value.
        if (StringUtils.isEmpty(timezoneId)) {
            timezoneId = AppClock.getZoneId();
            settings.setTimezone(timezoneId);
        }

        TimeZoneViewInfo timezoneViewInfo = timezoneBo.getTimezoneViewInfo(timezoneId);
        return formatTimeZoneInfo(timezoneViewInfo);
    }

    public String formatTimeZoneInfo(TimeZoneViewInfo timezoneViewInfo) {
        // A null info yields an empty label rather than an exception.
        if (timezoneViewInfo == null) {
            return "";
        }
        String timezoneString;

        Locale currentLocale = Locale.getDefault();

        // Label, one space, then the GMT offset text for the same zone id, formatted with the
        // device's default locale.
        timezoneString = String.format(currentLocale,
                "%s %s",
                timezoneViewInfo.displayLabel,
                TimezoneUtils.getGmtOffsetString(timezoneViewInfo.timeZoneId));

        return timezoneString;
    }

    public String getTimeZoneId() {
        return settings.getTimezone();
    }

    public boolean isCustomTimeZone() {
        return settings.isFixedTimezone();
    }

    public void onCustomTimeZoneToggled(boolean isChecked) {
        // Turning the option on changes nothing here; only switching it off restores the device
        // zone.
        if (isChecked) {
            return;
        }

        TimeZone defaultTimeZone = TimeZone.getDefault();
        // Compared before CalendarTime switches, so TimeZoneEvent is reset only when the device
        // zone differs from the zone in use.
        boolean isSameZone = TimezoneUtils.isSameZone(AppClock.getTimeZone(), defaultTimeZone);
        CalendarTime.getInstance().setTimeZone(TimeZone.getDefault());
        settings.setTimezone(defaultTimeZone.getID());

        if (!isSameZone) {
            TimeZoneEvent.reset();
        }
    }

    public void setCustomTimeZone(boolean isChecked) {
        settings.setFixedTimezone(isChecked);
    }
}
