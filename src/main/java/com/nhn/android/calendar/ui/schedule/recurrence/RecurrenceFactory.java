/*
 * Static entry point that builds a Recurrence for an event. It uses the event's start and end as
 * the rule range, asks a fresh RecurrenceBuilder for the RecurrenceEvent, and picks the Day, Week,
 * Month or Year recurrence class by type. Missing input, or a rule start after the repetition end,
 * gives null. After building, the first two occurrences are checked for overlap, which is only
 * logged.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import android.content.Context;

import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

import java.util.List;

import timber.log.Timber;

public class RecurrenceFactory {
    /**
     * Only static methods; instances are not created.
     */
    private RecurrenceFactory() {
    }

    public static Recurrence createRecurrence(Event event) {
        return createRecurrenceWithContext(event, null);
    }

    public static Recurrence createRecurrenceWithContext(Event event, Context context) {
        DatetimeRange ruleRange = DatetimeRange.of(event.getStartDatetime(), event.getEndDatetime());
        // A new builder per call keeps the builder's shared RecurrenceEvent from being reused
        // across events.
        RecurrenceEvent recurrenceEvent = new RecurrenceBuilder().buildRecurrenceWithContext(event, context);
        return createValidatedRecurrence(ruleRange, recurrenceEvent, null);
    }

    public static Recurrence createRecurrenceFromData(EventData data) {
        DatetimeRange ruleRange = DatetimeRange.of(data.getEvent().getStartDatetime(), data.getEvent().getEndDatetime());
        RecurrenceEvent recurrenceEvent = new RecurrenceBuilder().buildRecurrenceFromData(data);
        return createValidatedRecurrence(ruleRange, recurrenceEvent, null);
    }

    public static Recurrence createValidatedRecurrence(DatetimeRange ruleRange, RecurrenceEvent recurrenceEvent, List<Datetime> recurrenceExceptions) {

        Recurrence recurrence = buildRecurrence(ruleRange, recurrenceEvent, recurrenceExceptions);
        if (recurrence != null) {
            // Only the first two occurrences from the rule start are needed for the overlap check.
            List<DatetimeRange> matchList = recurrence.getMatchList(ruleRange.getStart(), 2);
            if (null != matchList && 2 == matchList.size()) {
                DatetimeRange thisRange = matchList.get(0);
                DatetimeRange nextRange = matchList.get(1);
                // When the first occurrence ends at or after the next one starts, occurrences
                // overlap; for example, a three-day event repeating daily. It is logged at debug
                // level and the recurrence is still returned.
                if (thisRange.getEnd().isNotBeforeMode(nextRange.getStart(), false)) {
                    String logMsg = ErrorCode.INVALID_REPETITION_CYCLE_AND_END.getDefaultMessage();
                    Timber.d(logMsg);
                }
            }
        }

        return recurrence;
    }

    private static Recurrence buildRecurrence(DatetimeRange ruleRange, RecurrenceEvent recurrenceEvent,
                                              List<Datetime> recurrenceExceptions) {
        if (ruleRange == null || recurrenceEvent == null || recurrenceEvent.getRange() == null) {
            return null;
        }

        // A rule that starts after the repetition range ends has no occurrences, so null is
        // returned after logging both dates.
        if (ruleRange.getStart().isAfterMode(recurrenceEvent.getRange().getEnd(), true)) {
            String logMsg = ErrorCode.INVALID_REPETITION_CYCLE_AND_END.getDefaultMessage();
            if (recurrenceEvent.getRange().getEnd() != null) {
                logMsg = logMsg + "start : " + ruleRange.getStart().toString()
                        + " rEnd : " + recurrenceEvent.getRange().getEnd().toString();
            } else {
                logMsg = logMsg + "start : " + ruleRange.getStart().toString()
                        + " rEnd : null";
            }

            Timber.d(logMsg);

            return null;
        }

        RecurrenceType type = recurrenceEvent.getType();
        if (RecurrenceType.DAY == type) {
            return new DayRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        // The anniversary types reuse DayRecurrence with the interval forced to 100 or 1000 days,
        // changing the passed RecurrenceEvent itself.
        if (RecurrenceType.DAY100 == type) {
            recurrenceEvent.setInterval(100);
            return new DayRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        if (RecurrenceType.DAY1000 == type) {
            recurrenceEvent.setInterval(1000);
            return new DayRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        if (RecurrenceType.WEEK == type) {
            return new WeekRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        if (RecurrenceType.MONTH == type) {
            return new MonthRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        if (RecurrenceType.YEAR == type) {
            return new YearRecurrence(ruleRange, recurrenceEvent)
                    .withRecurrenceExceptions(recurrenceExceptions);
        }

        // Reached when the type is null.
        return null;
    }
}
