/*
 * Expands a monthly recurrence into occurrence ranges. The event's option picks one of four month
 * iterators, each working from a copy of the base range through the check window, and
 * collectRanges filters exclusions and applies the limit.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.iterator.LastDayInMonthIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.LastDayOfWeekInMonthIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.NthDayOfWeekInMonthIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.RecurrenceIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.TheDayInMonthIterator;

import java.util.ArrayList;
import java.util.List;

public class MonthRecurrence extends AbstractRecurrence {
    public MonthRecurrence(final DatetimeRange range, final RecurrenceEvent event) {
        super(range, event);
    }

    private List<DatetimeRange> buildRanges(final DatetimeRange checkRange, final int limitRanges) {
        // A clone is handed to the iterator, leaving the recurrence's own range object out of its
        // reach.
        DatetimeRange processRange = getRange().clone();
        RecurrenceIterator iterator;

        RecurrenceOption option = event.getOption();
        // A null option makes this enum switch throw NullPointerException before any case runs.
        switch (option) {
            case THE_DAY: {
                // without a day value the last day of the month is used
                if (event.getDayValue() != null) {
                    iterator = new TheDayInMonthIterator(event, processRange, checkRange);
                } else {
                    iterator = new LastDayInMonthIterator(event, processRange, checkRange);
                }
                break;
            }
            case LAST_DAY: {
                iterator = new LastDayInMonthIterator(event, processRange, checkRange);
                break;
            }
            case NTH_DAY_OF_WEEK: {
                iterator = new NthDayOfWeekInMonthIterator(event, processRange, checkRange);
                break;
            }
            case LAST_DAY_OF_WEEK: {
                iterator = new LastDayOfWeekInMonthIterator(event, processRange, checkRange);
                break;
            }
            // Any other option ends with an empty list, the same result as finding no occurrences.
            default: {
                // dammit: invalid
                return new ArrayList<>();
            }
        }

        return collectRanges(iterator, limitRanges);
    }

    @Override
    public List<DatetimeRange> getRangesAt(final Datetime aDatetime, int limitRanges) {
        // The window is 400 months (33 years and 4 months) from aDatetime, and limitRanges caps
        // how many occurrences inside it are kept.
        DatetimeRange checkRange = new DatetimeRange(aDatetime, aDatetime.plusMonths(400));

        return buildRanges(checkRange, limitRanges);
    }

    @Override
    public List<DatetimeRange> getRanges(final DatetimeRange aRange) {
        // The range is trimmed to the recurrence end, then expanded with no count limit.
        DatetimeRange checkRange = clampRangeEnd(aRange);

        return buildRanges(checkRange, 0);
    }

}
