package com.nhn.android.calendar.legacy.database.bo;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.legacy.model.db.event.Event;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NPushBO {

    /**
     * Both DAOs are taken from DatabaseFactory once, when the object is built.
     */
    @NotNull
    private final EventDAO eventDAO = DatabaseFactory.eventDAO();

    @NotNull
    private final TodoDAO todoDAO = DatabaseFactory.todoDAO();

    /**
     * 데이터 에서 요청하는 오브젝트(Event , Schedule , Todo) 정보를 가져온다
     */
    private Event findEvent(String eventServerId, String occurrenceDate) {
        Event existingEvent;
        if (eventServerId == null || eventServerId.length() == 0) return null;

        // Without an occurrence date the first event stored under the schedule id is used; with
        // one, the exception event for that occurrence is looked up instead.
        if (occurrenceDate == null || occurrenceDate.length() == 0) {
            final ArrayList<Event> existingEvents = eventDAO.findEventsByScheduleId(eventServerId);
            if (existingEvents.isEmpty()) return null;
            existingEvent = existingEvents.get(0);
        } else {
            existingEvent = eventDAO.findExceptionEvent(eventServerId, occurrenceDate);
        }

        return existingEvent;
    }

    /**
     * @return EventId (if not found eventId => 0)
     */
    public long getEventId(final boolean isTodo, @Nullable String eventServerId, @Nullable String occurrenceDate) {

        if (eventServerId == null || eventServerId.length() == 0) return 0;

        if (isTodo) {
            return todoDAO.getLocalIdByServerId(eventServerId);
        } else {
            final Event existingEvent = findEvent(eventServerId, occurrenceDate);
            if (existingEvent != null) return existingEvent.eventId;
        }
        return 0;
    }
}
