/*
 * Groups timetable event payloads; TimetableUpdateEvent carries the id of the updated timetable,
 * which is fixed at construction.
 */
package com.nhn.android.calendar.legacy.event.timetable;

public interface TimetableEvents {

    public final class TimetableUpdateEvent {

        private final long timetableId;

        public TimetableUpdateEvent(final long timetableId) {
            this.timetableId = timetableId;
        }

        public final long getTimetableId() {
            return timetableId;
        }
    }
}
