/*
 * Fetches event listings and details from the CalDAV server through one shared client. load
 * requests a range-based listing for full or forced syncs and a sync-token change listing
 * otherwise. A Conflict or Gone failure on the token request becomes ExpiredSyncTokenException,
 * which carries the rejected token. fetchEventDetails and getClient expose the same client to
 * other callers.
 */
package com.nhn.android.calendar.sync.flow.schedule.event;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.exception.ConflictException;
import com.nhn.android.calendar.api.caldav.exception.GoneException;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.sync.flow.schedule.ExpiredSyncTokenException;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import java.util.List;

import timber.log.Timber;

public class ServerEventLoader {
    private final CalDavApiClient client;

    public ServerEventLoader(CalDavApiClient client) {
        this.client = client;
    }

    private boolean isSyncTokenExpired(Exception e) {
        // Either exception type is taken to mean the stored sync token is no longer accepted.
        return (e instanceof ConflictException) || (e instanceof GoneException);
    }

    private EventCalDavSimpleDataList loadChanges(Calendar localCalendar, Calendar serverCalendar) throws Exception {
        String syncToken = localCalendar.syncToken;
        try {
            // A null token is sent as an empty string; the assignment sits inside the try so the
            // log below shows the value actually sent.
            syncToken = (syncToken == null) ? "" : syncToken;
            return client.fetchSyncCollectionEvents(serverCalendar.path, syncToken);
        } catch (Exception e) {
            if (isSyncTokenExpired(e)) {
                Timber.i("expiredSyncTokenError, syncToken=%s", syncToken);
                throw new ExpiredSyncTokenException(syncToken);
            }

            // Any other failure propagates unchanged to the caller.
            throw e;
        }
    }

    private EventCalDavSimpleDataList loadAllEvents(Calendar serverCalendarData) throws Exception {
        // Uses the configured full-sync date range together with the server calendar's own token,
        // not the local calendar's.
        return client.fetchFullSyncEvents(serverCalendarData.path, Settings.getInstance().getFullSyncRange(), serverCalendarData.syncToken);
    }

    public CalDavApiClient getClient() {
        return client;
    }

    public List<EventDetailCalDavData> fetchEventDetails(String calendarPath, List<String> resourceNames) throws Exception {
        return client.getEventDetails(calendarPath, resourceNames);
    }

    EventCalDavSimpleDataList load(ScheduleSyncParams params) throws Exception {
        EventCalDavSimpleDataList eventData;
        if (params.isFullOrForced()) {
            eventData = loadAllEvents(params.getServerCalendar());
        } else {
            // The token comes from the local calendar record, while the path comes from the server
            // calendar.
            eventData = loadChanges(params.getCalendar(), params.getServerCalendar());
        }

        return eventData;
    }
}
