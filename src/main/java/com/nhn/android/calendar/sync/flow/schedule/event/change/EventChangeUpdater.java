/*
 * Refreshes the recurring instances of one locally changed event from the server. applyChange
 * looks up the change's calendar and resolves the event's .ics path. It then fetches the
 * recurrence data for that path and hands it to ICalendarEventManager. Any missing input ends the
 * call quietly, and fetch or update failures are logged rather than thrown.
 */
package com.nhn.android.calendar.sync.flow.schedule.event.change;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.db.bo.ICalendarEventManager;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.sync.flow.schedule.event.ServerEventLoader;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventChangeUpdater {
    private final CalDavApiClient client;
    /**
     * Built over a ServerEventLoader that wraps the same client as the field above.
     */
    private ICalendarEventManager eventManager;

    private CalendarDAO calendarDao = new CalendarDAO();
    private EventDAO eventDao = new EventDAO();

    public EventChangeUpdater(CalDavApiClient calDavApiClient) {
        this.client = calDavApiClient;
        this.eventManager = new ICalendarEventManager(new ServerEventLoader(client));
    }

    private void updateRecurringEvents(Calendar calendar, String authoredPath) {
        try {
            List<EventDetailCalDavData> dataList = client.fetchRecurrenceEvents(calendar.path, authoredPath);
            eventManager.updateLimitRecurrenceEvents(calendar.calendarId, calendar.type, dataList);
        } catch (Exception e) {
            // The exception is swallowed, so applyChange never fails because of the server request
            // or the local update.
            Timber.w("updateLimitRecurringEvent=%s", e.getMessage());
        }
    }

    /**
     * An empty serverCalendarId means the path must be built from the local record. For example,
     * calendar.path "/c/" and scheduleId "x1" give "/c/x1.ics", with no separator inserted between
     * them. A missing local event yields "", which applyChange treats as nothing to do.
     */
    String resolveIcsPath(@NonNull EventChange eventChange, @NonNull Calendar calendar) {
        String icsPath;

        if (StringUtils.isEmpty(eventChange.serverCalendarId)) {
            Event localEvent = eventDao.getEventById(eventChange.localScheduleId);
            if (localEvent == null) {
                return "";
            }

            icsPath = calendar.path + localEvent.scheduleId + ".ics";
        } else {
            icsPath = eventChange.serverCalendarId;
        }

        return icsPath;
    }

    public void applyChange(@Nullable EventChange eventChange) {
        // A null change, a calendar that no longer exists, or an unresolvable path each end the
        // call with no server request.
        if (eventChange == null) {
            return;
        }

        Calendar calendar = calendarDao.getCalendar(eventChange.localCalendarId);
        if (calendar == null) {
            return;
        }

        String scheduleId = resolveIcsPath(eventChange, calendar);
        if (StringUtils.isEmpty(scheduleId)) {
            return;
        }

        updateRecurringEvents(calendar, scheduleId);
    }
}
