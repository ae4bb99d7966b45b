/*
 * Turns a schedule range plus RecurrenceEvent settings into a Recurrence. createFromEvent and
 * createFromEventData first build the settings with RecurrenceBuilder, and then all paths go
 * through create. create calls createRecurrence to pick the subclass by RecurrenceType. It then
 * asks the result for the first two occurrences from the schedule start, and it only logs, without
 * rejecting, when the first ends no earlier than the second begins. A null result means missing
 * input, a start after the recurrence end, or a type not handled.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.exception.ErrorCode;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import java.util.List;

import timber.log.Timber;

public class RecurrenceFactory {

    private RecurrenceFactory() {
    }

    public static Recurrence create(final DatetimeRange scheduleRange, final RecurrenceEvent event, final List<Datetime> skipDateTimes) {
        Recurrence recurrence = createRecurrence(scheduleRange, event, skipDateTimes);
        if (recurrence != null) {
            // Two occurrences are enough to check the cycle: with a daily interval of 1 and a
            // two-day event, the first ends after the second starts, so the overlap is logged and
            // the recurrence is still returned.
            final List<DatetimeRange> ranges = recurrence.getRangesAt(scheduleRange.getStart(), 2);
            if (ranges != null && ranges.size() == 2) {
                DatetimeRange range1 = ranges.get(0);
                DatetimeRange range2 = ranges.get(1);
                final boolean invalidRepetitionCycle = range1.getEnd().isNotBefore(range2.getStart(), false);

                if (invalidRepetitionCycle) {
                    Timber.d(ErrorCode.INVALID_REPETITION_CYCLE_AND_END.getDefaultMessage());
                }
            }
        }
        return recurrence;
    }

    public static Recurrence createFromEvent(final Event event, final List<Datetime> skipDateTimes) {
        final DatetimeRange scheduleRange = DatetimeRange.create(event.getStart(), event.getEnd());
        RecurrenceEvent recurrenceEvent = new RecurrenceBuilder().buildFromEvent(event);
        return create(scheduleRange, recurrenceEvent, skipDateTimes);
    }

    public static Recurrence createFromEventData(final EventData data) {
        final DatetimeRange scheduleRange = DatetimeRange.create(data.getEvent().getStart(), data.getEvent().getEnd());

        final RecurrenceEvent recurrenceEvent = new RecurrenceBuilder().buildFromEventData(data);
        // Passes null for skipDateTimes, which createRecurrence hands unchanged to
        // addExcludedDates.
        return create(scheduleRange, recurrenceEvent, null);
    }

    private static Recurrence createRecurrence(final DatetimeRange scheduleRange, final RecurrenceEvent recurrenceEvent,
                                               final List<Datetime> skipDateTimes) {

        // Without a schedule range, settings or recurrence range there is nothing to build, so
        // null is returned before any date is read.
        if (null == scheduleRange || null == recurrenceEvent || null == recurrenceEvent.getRange()) {
            return null;
        }

        final Datetime start = scheduleRange.getStart();
        final Datetime rEnd = recurrenceEvent.getRange().getEnd();

        // A schedule that starts after the recurrence end can produce no occurrence, so the
        // details are logged and null is returned.
        if (start.isAfter(rEnd, true)) {
            final String errorMessage;
            if (recurrenceEvent.getRange().getEnd() != null) {
                errorMessage = "start : " + start.toString() + " rEnd : " + recurrenceEvent.getRange().getEnd().toString();
            } else {
                errorMessage = "start : " + start.toString() + " rEnd : " + null;
            }

            Timber.d(ErrorCode.INVALID_REPETITION_CYCLE_AND_END.getDefaultMessage() + errorMessage);

            return null;
        }

        Recurrence recurrence = null;

        final RecurrenceType type = recurrenceEvent.getType();

        if (RecurrenceType.DAY == type) {

            recurrence = new DayRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);

        } else if (RecurrenceType.DAY100 == type) {

            // DAY100 and DAY1000 are day recurrences with a fixed interval. This overwrites the
            // interval on the caller's RecurrenceEvent itself, not on a copy, and DayIterator then
            // applies its anniversary adjustment.
            recurrenceEvent.setInterval(100);
            recurrence = new DayRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);

        } else if (RecurrenceType.DAY1000 == type) {

            recurrenceEvent.setInterval(1000);
            recurrence = new DayRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);

        } else if (RecurrenceType.WEEK == type) {

            recurrence = new WeekRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);

        } else if (RecurrenceType.MONTH == type) {

            recurrence = new MonthRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);

        } else if (RecurrenceType.YEAR == type) {

            recurrence = new YearRecurrence(scheduleRange, recurrenceEvent).addExcludedDates(skipDateTimes);
        }

        // Stays null for any type not listed above, and create passes that null straight back to
        // the caller.
        return recurrence;
    }
}
