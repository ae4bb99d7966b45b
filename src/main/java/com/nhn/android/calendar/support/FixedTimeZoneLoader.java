/*
 * On the first connection in a supported locale, switches the calendar to
 * CalendarTime.FIXED_TIME_ZONE when no time zone has been stored yet. loadFixedTimeZone checks the
 * stored settings, and FixedTimeZoneTask runs the remaining check off the main thread. Its
 * onPostExecute then writes both settings and applies the zone.
 */
package com.nhn.android.calendar.support;

import android.support.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.http.CalendarUser;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;

import org.apache.commons.lang3.StringUtils;

class FixedTimeZoneLoader {

    private Settings settings = new Settings();

    void loadFixedTimeZone(boolean isFirstConnection) {
        if (!isFirstConnection || !LocaleInfo.isLocaleSupported()) {
            return;
        }

        if (needsFixedTimeZone()) {
            new FixedTimeZoneTask(settings).executeParallel(new Void[0]);
        }
    }

    /**
     * True only when both the time zone id and the fixed flag are empty, so once either is stored
     * the task is not started again.
     */
    private boolean needsFixedTimeZone() {
        return StringUtils.isEmpty(settings.getValue(Settings.KEY_TIME_ZONE_ID))
                && StringUtils.isEmpty(settings.getValue(Settings.KEY_FIXED_TIME_ZONE));
    }

    static class FixedTimeZoneTask extends ParallelAsyncTask<Void, Void, Boolean> {

        private final Settings settings;

        FixedTimeZoneTask(@NonNull Settings settings) {
            this.settings = settings;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Also asks CalendarUser.isCalendarUser here in the background; the zone is applied
            // only if none is fixed yet and that check passes.
            return !CalendarTime.getInstance().hasFixedTimeZone() && CalendarUser.isCalendarUser();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                settings.setValue(Settings.KEY_FIXED_TIME_ZONE, "1");
                settings.setValue(Settings.KEY_TIME_ZONE_ID, CalendarTime.FIXED_TIME_ZONE.getID());
                CalendarTime.getInstance().setTimeZone(CalendarTime.FIXED_TIME_ZONE);
            }
        }
    }
}
