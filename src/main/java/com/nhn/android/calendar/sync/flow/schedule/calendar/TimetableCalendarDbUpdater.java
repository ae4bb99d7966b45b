/*
 * Stores timetable calendars and their Timetable rows. A calendar row is added or updated only
 * when the params carry a timetable, and otherwise insert and update return NO_ID. afterSave then
 * links the timetable to the calendar id. It inserts or updates the timetable row, depending on
 * whether one already exists for that id.
 */
package com.nhn.android.calendar.sync.flow.schedule.calendar;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.dao.TimetableDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

public class TimetableCalendarDbUpdater extends CalendarDbUpdater<Calendar> {

    private TimetableDAO timetableDao = new TimetableDAO();
    private CalendarBO calendarBo = new CalendarBO();

    private boolean hasNoTimetable(ScheduleSyncParams params) {
        return params.getTimetable() == null;
    }

    @Override
    long insert(ScheduleSyncParams params) {
        // Without a timetable nothing is added, and afterSave also returns early because it reads
        // the same null timetable.
        if (hasNoTimetable(params)) {
            return NO_ID;
        }

        return calendarBo.addCalendar(params.getServerCalendar());
    }

    @Override
    void beforeSave(ScheduleSyncParams params) {
    }

    @Override
    void afterSave(long calendarId, ScheduleSyncParams params) {
        Timetable timetable = params.getTimetable();

        if (timetable == null) {
            return;
        }

        // This is set before the lookup, so the written row points at the saved calendar whether
        // it was inserted or updated.
        timetable.calendarId = calendarId;

        Timetable local = timetableDao.findByCalendarId(calendarId);

        if (local == null) {
            timetableDao.insert(timetable);
        } else {
            timetableDao.update(timetable);
        }
    }

    @Override
    public void updateSyncInfo(long calendarId, ScheduleSyncParams params, String syncToken) {
        Calendar calendar = params.getServerCalendar();
        calendar.calendarId = calendarId;
        calendar.ctag = params.getSyncToken();
        calendar.syncToken = syncToken;
        calendarBo.updateCalendarRecord(calendar);
    }

    @Override
    @Nullable
    Calendar findExisting(Calendar local) {
        // Lookup is by path alone, with no account filter.
        return calendarBo.getCalendarByServerId(local.path);
    }

    @Override
    boolean needsInsert(Calendar existing, ScheduleSyncParams params) {
        return existing == null;
    }

    @Override
    long update(Calendar existing, ScheduleSyncParams params) {
        if (hasNoTimetable(params)) {
            return NO_ID;
        }

        Calendar serverCalendar = params.getServerCalendar();
        // Keeps the local id, ctag and visibility, then writes the server values over the rest.
        serverCalendar.calendarId = existing.calendarId;
        serverCalendar.ctag = existing.ctag;
        serverCalendar.visible = existing.visible;

        calendarBo.updateCalendarRecord(serverCalendar);
        return serverCalendar.calendarId;
    }
}
