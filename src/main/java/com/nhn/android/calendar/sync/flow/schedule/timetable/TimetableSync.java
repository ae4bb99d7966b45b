/*
 * Synchronizes timetable calendars by running the event sync flow inherited from EventSync
 * unchanged. The only difference is that a TimetableCalendarDbUpdater is substituted, so the
 * calendar record is stored through the timetable-specific updater.
 */
package com.nhn.android.calendar.sync.flow.schedule.timetable;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;
import com.nhn.android.calendar.sync.flow.schedule.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.sync.flow.schedule.calendar.TimetableCalendarDbUpdater;
import com.nhn.android.calendar.sync.flow.schedule.event.EventSync;

public class TimetableSync extends EventSync {

    public TimetableSync(ScheduleSyncParams params, CalDavApiClient client) {
        super(params, client);
    }

    @Override
    public CalendarDbUpdater createDbUpdater() {
        return new TimetableCalendarDbUpdater();
    }
}
