/*
 * Starts the annual event update for the device's current time zone. A single lazily created
 * instance first checks that the zone ID is non-blank. It then checks that TimezoneBO yields a
 * non-blank display name for it, and runs a new AnnualEventUpdateTask with that display name as
 * its country code.
 */
package com.nhn.android.calendar.common.annualevent;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.TimezoneBO;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AnnualEventUpdater {
    private static AnnualEventUpdater instance;
    private TimezoneBO timezoneBO = new TimezoneBO();

    private AnnualEventUpdater() {

    }

    private String getSupportedTimezoneId(String tzId) {
        return timezoneBO.getTimezoneDisplayName(tzId);
    }

    public static AnnualEventUpdater getInstance() {
        // Created on the first call and reused afterward.
        if (instance == null) {
            instance = new AnnualEventUpdater();
        }
        return instance;
    }

    @WorkerThread
    public void update() {

        String tzId = CalendarTime.getInstance().getTimeZone().getID();

        if (StringUtils.isBlank(tzId)) {
            Timber.w("AnnualEventUpdate failed, because tzId is null or empty");
            return;
        }

        if (StringUtils.isBlank(getSupportedTimezoneId(tzId))) {
            Timber.w("AnnualEvent not supported TimezoneId(" + tzId + ")");
            return;
        }

        AnnualEventUpdateTask task = new AnnualEventUpdateTask();
        task.updateForCountry(getSupportedTimezoneId(tzId));
    }
}
