/*
 * Reads and writes the time-zone settings for the fix screen through the Settings singleton and
 * keeps CalendarTime's zone in step with them. Changing or resetting the zone updates both the
 * saved id and CalendarTime, then calls TimezoneUtils.refreshAfterTimezoneChange. Only
 * changeTimeZone posts TimeZoneChanged on the bus.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

class SettingTimeZoneFixPresenter extends BasePresenter {

    private Settings settings = Settings.getInstance();
    private TimezoneBO timezoneBo = new TimezoneBO();

    void setTimeZoneFix(boolean timeZoneFix) {
        // Writes only the flag; the saved zone id is left as it was.
        settings.setFixedTimezone(timeZoneFix);
    }

    void changeTimeZone(String zoneId) {
        settings.setFixedTimezone(true);
        settings.setTimezone(zoneId);

        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so CalendarTime can
        // end up on GMT while settings keep the given string.
        CalendarTime.getInstance().setTimeZone(TimeZone.getTimeZone(zoneId));

        TimezoneUtils.refreshAfterTimezoneChange();

        EventBusProvider.post(new SettingEvents.TimeZoneChanged());
    }

    /**
     * Returns an empty string when the TimezoneBO lookup finds no zone, because formatTimeZone
     * maps null to an empty string.
     */
    String getDisplayTimeZone() {
        String tz = settings.getTimezone();
        if (StringUtils.isEmpty(tz)) {
            tz = CalendarTime.getInstance().getTimeZone().getID();
            // no saved zone yet: store the calendar's current one
            settings.setTimezone(tz);
        }
        return formatTimeZone(timezoneBo.getTimezone(tz));
    }

    String formatTimeZone(TimeZoneViewInfo info) {
        // Joins the zone name and TimezoneUtils' short GMT text with one space, using the default
        // locale.
        return info == null ? "" : String.format(Locale.getDefault(), "%s %s", info.name, TimezoneUtils.formatGmtShort(info.zoneId));
    }

    String getSavedTimeZoneId() {
        return settings.getTimezone();
    }

    boolean isTimeZoneFix() {
        return settings.isFixedTimezone();
    }

    /**
     * Does nothing while the zone is fixed. Otherwise it copies the device zone into CalendarTime
     * and into the saved id.
     */
    void resetTimeZoneToDevice(boolean fixedTimeZone) {
        if (fixedTimeZone) {
            return;
        }

        // reset timezone to device setting
        TimeZone tz = TimeZone.getDefault();
        // The comparison is taken before CalendarTime is overwritten, so the refresh runs only
        // when the effective zone really differs; the saved id is written either way.
        boolean isChanged = !TimezoneUtils.isSameTimezone(CalendarTime.getInstance().getTimeZone(), tz);
        CalendarTime.getInstance().setTimeZone(TimeZone.getDefault());
        settings.setTimezone(CalendarTime.getInstance().getTimeZone().getID());

        if (isChanged) {
            TimezoneUtils.refreshAfterTimezoneChange();
        }
    }


}
