/*
 * Writes changed server events into the local database for one calendar. updateEvents asks
 * EventUpdaterFilter for the schedule paths to refresh, already grouped into batches, then
 * saveEvents passes each batch to an ICalendarEventManager built around a ServerEventLoader over
 * the given CalDAV client.
 */
package com.nhn.android.calendar.sync.flow.schedule.event;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.db.bo.ICalendarEventManager;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import java.util.List;

class EventDataUpdater {
    private ICalendarEventManager eventManager;
    private EventUpdaterFilter eventFilter = new EventUpdaterFilter();

    EventDataUpdater(CalDavApiClient calDavClient) {
        eventManager = new ICalendarEventManager(new ServerEventLoader(calDavClient));
    }

    /**
     * Filtering can delete local events during incremental syncs, so those deletions finish before
     * any batch is saved.
     */
    void updateEvents(long savedCalendarId, ScheduleSyncParams params, EventCalDavSimpleDataList eventData) {
        List<List<String>> targets = eventFilter.filterEvents(params, eventData);

        // 저장
        saveEvents(savedCalendarId,
                params.getServerCalendar().type,
                params.getServerCalendar().path,
                targets);
    }

    void saveEvents(long savedCalendarId,
                    CalendarType calendarType,
                    String calendarPath,
                    List<List<String>> paths) {
        // One manager call per batch, all with the same calendar id, type and path; an empty list
        // of batches saves nothing.
        for (List<String> unit : paths) {
            eventManager.updateEventsFromCalDav(savedCalendarId, calendarType, calendarPath, unit);
        }
    }
}
