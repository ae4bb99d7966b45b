/*
 * Runs the annual event update on the calling thread, through a lazily created single instance,
 * for the country of the current calendar time zone. update stops with a warning when the time
 * zone id is blank or maps to no supported country. Otherwise it calls the task's
 * updateAnnualEvents and handleResult directly instead of executing it as an async task.
 */
package com.nhn.android.calendar.db.bo.helper;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhncorp.nelo2.android.NeloLog;

import org.apache.commons.lang3.StringUtils;

public class AnnualEventUpdater {

    private static final String TAG = LogUtils.truncateTag("AnnualEventUpdater");

    private static AnnualEventUpdater instance = null;

    private TimezoneBO timezoneBO = new TimezoneBO();

    private AnnualEventUpdateTask updateTask;

    private AnnualEventUpdater() {

    }

    public static AnnualEventUpdater getInstance() {
        if (instance == null) {
            instance = new AnnualEventUpdater();
        }

        return instance;
    }

    public void update() {
        String tzId = CalendarTime.getInstance().getTimeZone().getID();
        if (StringUtils.isBlank(tzId)) {
            NeloLog.warn(TAG, "AnnualEventUpdate failed, because tzId is null or empty");
            return;
        }

        if(updateTask == null) {
            updateTask = new AnnualEventUpdateTask();
        }

        if (StringUtils.isBlank(getCountryCode(tzId))) {
            NeloLog.warn(TAG, "AnnualEvent not supported TimezoneId(" + tzId + ")");
            return;
        }

        // The same task instance is reused across calls. Calling the two methods back to back
        // keeps its countryCode and recentUpdateDate fields paired.
        updateTask.handleResult(updateTask.updateAnnualEvents(getCountryCode(tzId)));
    }

    private String getCountryCode(String tzId) {
        return AnnualEventType.getCountryCode(timezoneBO.findCountryByTimezoneId(tzId));
    }
}
