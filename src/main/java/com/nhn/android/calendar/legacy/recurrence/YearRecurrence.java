/*
 * Produces yearly occurrences by choosing one iterator per call. Lunar rules use LunarIterator.
 * Solar rules pick by RecurrenceOption between a fixed day, the month's last day, the nth weekday
 * or the last weekday of the month. The chosen iterator walks a clone of the recurrence range
 * across the window, and collectRanges gathers what it yields. getRangesAt looks 400 years ahead
 * for a count of occurrences, while getRanges clamps a given window first.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.iterator.LastDayInYearIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.LastDayOfWeekInYearIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.LunarIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.NthDayOfWeekInYearIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.RecurrenceIterator;
import com.nhn.android.calendar.legacy.recurrence.iterator.TheDayInYearIterator;

import java.util.ArrayList;
import java.util.List;

public class YearRecurrence extends AbstractRecurrence {

    public YearRecurrence(final DatetimeRange scheduleRange, final RecurrenceEvent recurrenceEvent) {
        super(scheduleRange, recurrenceEvent);
    }

    private List<DatetimeRange> generateRanges(final DatetimeRange windowRange, final int targetSize) {
        // Iterators receive a clone, not the recurrence's own range object.
        final DatetimeRange validRange = getRange().clone();

        RecurrenceIterator iterator;
        // The lunar check comes first, so the option is ignored for lunar rules; for solar rules a
        // null option makes the switch throw NullPointerException.
        if (event.isLunar()) {
            iterator = new LunarIterator(event, validRange, windowRange);
        } else {
            RecurrenceOption option = event.getOption();
            switch (option) {
                case THE_DAY:
                    if (null != event.getDayValue()) {
                        iterator = new TheDayInYearIterator(event, validRange, windowRange);
                    } else {  // without a day value, fall back to the last-day iterator
                        iterator = new LastDayInYearIterator(event, validRange, windowRange);
                    }
                    break;

                case LAST_DAY:
                    iterator = new LastDayInYearIterator(event, validRange, windowRange);
                    break;

                case NTH_DAY_OF_WEEK:
                    iterator = new NthDayOfWeekInYearIterator(event, validRange, windowRange);
                    break;

                case LAST_DAY_OF_WEEK:
                    iterator = new LastDayOfWeekInYearIterator(event, validRange, windowRange);
                    break;

                default:
                    return new ArrayList<>();
            }
        }

        return collectRanges(iterator, targetSize);
    }

    @Override
    public List<DatetimeRange> getRangesAt(final Datetime datetime, final int count) {
        // Searches up to 400 years after datetime; with an interval of 10 that window holds about
        // 40 occurrences.
        Datetime windowRangeEnd = datetime.plusYears(400);
        final DatetimeRange windowRange = new DatetimeRange(datetime, windowRangeEnd);

        return generateRanges(windowRange, count);
    }

    @Override
    public List<DatetimeRange> getRanges(final DatetimeRange windowRange) {
        final DatetimeRange clampedWindowRange = clampRangeEnd(windowRange);
        return generateRanges(clampedWindowRange, 0);
    }
}
