/*
 * Logs pending event edits as one row per event and calendar pair, for later upload. add and
 * change write CREATE or MOIDFY through saveEventChange. remove writes REMOVE, with two
 * exceptions: for a repeat exception it logs MOIDFY against the parent event, and for an event
 * with no server path it only deletes the local row. beforeCalendarId holds the calendar an event
 * came from, or -1, and MergedChangeBO reads it when merging.
 */
package com.nhn.android.calendar.sync.logger;

import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.support.date.Datetime;

public class EventChangeLogger implements ChangeLogger {
    EventChangeDAO eventChangeDao = new EventChangeDAO();
    RepeatExceptionDAO repeatExceptionDao = new RepeatExceptionDAO();
    EventDAO eventDao = new EventDAO();

    /**
     * Upsert keyed by eventId and calendarId. Only the first insert fills beforeCalendarId, the
     * ids and schedulePath. Later calls change just the status and modify time, so the row keeps
     * the values from its first save.
     */
    private synchronized boolean saveEventChange(Event before, Event event, ChangeStatus status) {
        EventChange change = eventChangeDao.getByLocalScheduleAndCalendar(event.eventId, event.calendarId);

        if (change == null) {
            change = new EventChange();

            if (before != null) {
                change.beforeCalendarId = before.calendarId;
            } else {
                // -1 is the marker that MergedChangeBO checks to mean there is no earlier
                // calendar.
                change.beforeCalendarId = -1L;
            }

            change.localCalendarId = event.calendarId;
            change.localScheduleId = event.eventId;
            change.schedulePath = event.schedulePath;
            change.changeStatus = status;

            change.registerDatetime = change.modifyDatetime
                    = new Datetime().getMillis();
            eventChangeDao.insert(change);
        } else {
            change.changeStatus = status;
            change.modifyDatetime = new Datetime().getMillis();

            eventChangeDao.updateEventChange(change);
        }

        return true;
    }

    /**
     * Finds the repeat exception row for eventId and returns that row's parent event. It returns
     * null when either the exception row or the parent event is missing.
     */
    public Event findExceptionEvent(long eventId) {
        RepeatException repeatException = repeatExceptionDao.findByEventId(eventId);
        if (repeatException == null) {
            return null;
        }

        long parentId = repeatException.parentEventId;
        Event parent = eventDao.getEventById(parentId);
        if (parent == null) {
            return null;
        }

        return parent;
    }

    @Override
    public boolean add(Object object) {
        EventData eventData = (EventData) object;

        return saveEventChange(null, eventData.getEvent(), ChangeStatus.CREATE);
    }


    public boolean removeEventChange(long localCalendarId, long localScheduleId) {
        eventChangeDao.deleteByLocalScheduleAndCalendar(localCalendarId, localScheduleId);
        return true;
    }

    public synchronized boolean removeEventChangeIfUnchanged(long localCalendarId, long localScheduleId,
                                                             Datetime compareDatetime) {
        EventChange change = eventChangeDao.getByLocalScheduleAndCalendar(localScheduleId, localCalendarId);

        // The row is deleted only when no save has bumped modifyDatetime since the caller captured
        // compareDatetime.
        if (change != null && change.modifyDatetime == compareDatetime.getMillis()) {
            removeEventChange(localCalendarId, localScheduleId);
        }

        return true;
    }

    @Override
    public boolean change(Object before, Object after) {
        EventData beforeData = (EventData) before;
        Event afterEvent = ((EventData) after).getEvent();

        // A null before gives a beforeCalendarId of -1 on a first insert.
        if (beforeData == null) {
            return saveEventChange(null, afterEvent, ChangeStatus.MOIDFY);
        } else {
            return saveEventChange(beforeData.getEvent(), afterEvent, ChangeStatus.MOIDFY);
        }
    }

    @Override
    public boolean remove(Object object) {
        Event event = ((EventData) object).getEvent();

        ChangeStatus changeStatus;

        // Deleting an occurrence stored as an exception is logged as MOIDFY on its parent event's
        // row. False is returned if the parent cannot be found.
        if (RepeatCompositionType.EXCEPT == event.repeatCompositionType) {
            event = findExceptionEvent(event.eventId);
            if (event == null) {
                return false;
            }
            changeStatus = ChangeStatus.MOIDFY;
        } else {
            changeStatus = ChangeStatus.REMOVE;

            if (true == TextUtils.isEmpty(event.schedulePath)) {
                // 서버에 등록되지 않은 상태이므로 로컬 변경내용만 삭제한다.
                return removeEventChange(event.calendarId, event.eventId);
            }
        }

        return saveEventChange(null, event, changeStatus);
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        return false;
    }

    @Override
    public boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        return false;
    }
}
