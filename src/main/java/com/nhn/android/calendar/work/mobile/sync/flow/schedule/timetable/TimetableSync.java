/*
 * Runs the event sync it inherits from EventSync, changing only the database updater. That updater
 * is a TimetableCalendarDbUpdater, so the calendar-level updates of the inherited flow are done by
 * an updater built on the timetable DAO.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.timetable;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.timetable.TimetableCalendarDbUpdater;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.EventSync;

public class TimetableSync extends EventSync {

    public TimetableSync(@NonNull ScheduleSyncParams params, @NonNull CalDavApiClient calDavClient, @NonNull SyncType syncType) {
        super(params, calDavClient, syncType);
    }

    /**
     * Builds a new updater on each call, pairing the timetable DAO from DatabaseFactory with a new
     * CalendarBO.
     */
    @Override
    public CalendarDbUpdater createDbUpdater() {
        return new TimetableCalendarDbUpdater(DatabaseFactory.timetableDAO(), new CalendarBO());
    }
}
