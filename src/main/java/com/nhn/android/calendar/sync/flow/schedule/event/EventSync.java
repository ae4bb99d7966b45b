/*
 * Runs one CalDAV event sync for a single calendar. runSync saves the calendar row first and stops
 * if no id comes back. It then loads the server listing, removes deleted events (full syncs only),
 * writes changed events, and finally stores the new sync token. Each helper is created fresh per
 * call and shares the inherited client.
 */
package com.nhn.android.calendar.sync.flow.schedule.event;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSync;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;
import com.nhn.android.calendar.sync.flow.schedule.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.sync.flow.schedule.calendar.EventCalendarDbUpdater;

public class EventSync extends ScheduleSync {
    public EventSync(ScheduleSyncParams params, CalDavApiClient client) {
        super(params, client);
    }

    @NonNull
    private EventDataUpdater createDataUpdater() {
        return new EventDataUpdater(client);
    }

    @NonNull
    private EventRemover createRemover() {
        return new EventRemover();
    }

    @NonNull
    private ServerEventLoader createLoader() {
        return new ServerEventLoader(client);
    }

    @Override
    @NonNull
    public CalendarDbUpdater createDbUpdater() {
        return new EventCalendarDbUpdater(client);
    }

    @Override
    public void runSync() throws Exception {
        long savedCalendarId = getDbUpdater().save(getParams());

        // Nothing further runs against a calendar that could not be saved.
        if (savedCalendarId == CalendarDbUpdater.NO_ID) {
            return;
        }

        // The same listing feeds removal, update and the token below, so all three see one
        // consistent server snapshot.
        EventCalDavSimpleDataList eventData = createLoader().load(getParams());

        createRemover().removeDeletedEvents(savedCalendarId, getParams().getSyncType(), eventData);

        createDataUpdater().updateEvents(savedCalendarId, getParams(), eventData);

        // The token is stored last, so an exception in any earlier step leaves the previous token
        // for the next attempt.
        getDbUpdater().updateSyncInfo(savedCalendarId, getParams(), eventData.getSyncToken());
    }
}
