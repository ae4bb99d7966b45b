/*
 * Removes local events that the server listing no longer contains, but only during a full sync.
 * removeDeletedEvents loads the calendar's local events from the start of the full-sync range and
 * checks each schedule path against the server listing. Each missing event is deleted by schedule
 * path, unless its change record has CREATE status, which keeps locally created events from being
 * purged.
 */
package com.nhn.android.calendar.sync.flow.schedule.event;

import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleData;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.sync.SyncType;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

class EventRemover {
    private EventDAO eventDao = new EventDAO();
    private EventChangeDAO eventChangeDao = new EventChangeDAO();

    /**
     * No change record at all counts as no pending create, so the event stays eligible for
     * removal.
     */
    private boolean hasCreateChange(long localEventId) {
        EventChange eventChange = eventChangeDao.getChangeByEventId(localEventId);
        if (eventChange == null) {
            return false;
        }

        return eventChange.changeStatus == ChangeStatus.CREATE;
    }

    /**
     * Linear scan comparing schedule paths; an empty listing matches nothing, so every in-range
     * local event without a CREATE change would be deleted.
     */
    private boolean containsEvent(Event event, EventCalDavSimpleDataList eventData) {
        for (EventCalDavSimpleData unit : eventData) {
            if (StringUtils.equals(unit.getSchedulePath(), event.schedulePath)) {
                return true;
            }
        }
        return false;
    }

    void removeDeletedEvents(long calendarId, SyncType syncType, EventCalDavSimpleDataList eventData) {
        // Absence from the listing only means deletion when the listing is complete; incremental
        // deletions arrive as status entries handled in EventUpdaterFilter.
        if (syncType != SyncType.FULL) {
            return;
        }

        // The range start is converted to GMT and cut to the start of that day, so events from
        // that whole day onward are checked.
        String fromDate = new Datetime(Settings.getInstance().getFullSyncRange().getQueryStartDate().getTime())
                .setTimeZone(CalendarTime.GMT_TIME_ZONE).toStartOfDay().toString();

        for (Event event : eventDao.getEventsByCalendarFromDate(calendarId, fromDate)) {
            if (!containsEvent(event, eventData) && !hasCreateChange(event.eventId)) {
                Timber.d("deleted by schedulePath %s ", event.content);
                eventDao.deleteBySchedulePath(event.schedulePath);
            }
        }
    }
}
