/*
 * Shared base for the Recurrence types. It keeps a copy of the given range, the RecurrenceEvent
 * with its rule values, a sorted set of excluded dates and an end limit computed once from the
 * repeat count. Subclasses pick an iterator and a search window, trim requested ranges with
 * clampRangeEnd, and hand the iterator to collectRanges, which skips excluded starts and stops at
 * a count limit.
 */
package com.nhn.android.calendar.legacy.recurrence;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundDateCalculator;
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundDateCalculatorImpl;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.exception.CalendarException;
import com.nhn.android.calendar.legacy.exception.ErrorCode;
import com.nhn.android.calendar.legacy.recurrence.iterator.RecurrenceIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class AbstractRecurrence implements Recurrence {

    protected DatetimeRange range;
    protected RecurrenceEvent event;
    private final Datetime endLimit;
    /**
     * A TreeSet keeps exclusions sorted and drops duplicates by Datetime ordering.
     */
    private final Set<Datetime> excludedDates = new TreeSet<>();
    private final RecurrenceRoundDateCalculator roundDateCalculator = new RecurrenceRoundDateCalculatorImpl();

    public AbstractRecurrence(final DatetimeRange range, final RecurrenceEvent event) {
        // A null range or event fails at once with INVALID_RECURRENCE, and the range is cloned so
        // later caller changes do not shift this recurrence.
        if (range == null || event == null) {
            throw new CalendarException(ErrorCode.INVALID_RECURRENCE);
        }

        this.range = range.clone();
        this.event = event;

        this.endLimit = computeEndDate(event);
    }

    @NonNull
    private Datetime computeEndDate(final RecurrenceEvent event) {
        Datetime calculatedEndDate;
        try {
            calculatedEndDate = event.getSequence() == -1 ? SupportDateTime.getMaxDateTime() :
                    DatetimeSupport.INSTANCE.fromZonedDateTime(
                            roundDateCalculator.calculateRoundDate(
                                    event.getRange().getStart().toZonedDateTime(),
                                    event.getSequence(),
                                    event.getName()
                            )
                    ).setEndOfDay();
        } catch (Exception e) {
            calculatedEndDate = SupportDateTime.getMaxDateTime();
        }
        return calculatedEndDate;
    }

    @Override
    public RecurrenceRange getRecurrenceRange() {
        // The end is lowered to endLimit only when endLimit is earlier; setEnd acts on the range
        // object the event returned.
        RecurrenceRange value = event.getRange();
        Datetime end = value.end;
        if (endLimit.isBefore(end)) {
            value.setEnd(endLimit);
        }
        return value;
    }


    @Override
    public Recurrence addExcludedDates(final List<Datetime> excludes) {
        if (CollectionUtils.isNotEmpty(excludes)) {
            excludedDates.addAll(excludes);
        }
        return this;
    }

    /**
     * The live set is returned, so changes through it alter what isExcluded skips.
     */
    @Override
    public Set<Datetime> getExcludedDates() {
        return this.excludedDates;
    }


    @Override
    public DatetimeRange getRange() {
        return range;
    }

    @Override
    public RecurrenceEvent getEvent() {
        return event;
    }

    /**
     * Works on a copy of aRange and pulls its end back to the recurrence end when it lies after
     * it, so iterators are not asked for dates past the last occurrence.
     */
    protected DatetimeRange clampRangeEnd(final DatetimeRange aRange) {
        DatetimeRange target = new DatetimeRange(aRange);
        if (target.getEnd().isAfter(getRecurrenceRange().getEnd(), true)) {
            target.getEnd().withMillisOf(getRecurrenceRange().getEnd());
        }
        return target;
    }

    /**
     * A limitRanges of 0 or less keeps everything. Excluded ranges are not counted, so with a
     * limit of 2 and the second occurrence excluded, the first and third are returned.
     */
    protected List<DatetimeRange> collectRanges(final RecurrenceIterator iterator, final int limitRanges) {
        final List<DatetimeRange> ranges = new ArrayList<>();
        int count = 0;

        while (iterator.hasNext()) {
            DatetimeRange range = iterator.next();

            // excluded
            if (isExcluded(range.getStart())) {
                continue;
            }

            ranges.add(range);

            count++;
            if (limitRanges > 0 && count >= limitRanges) {
                break;
            }
        }

        return ranges;
    }

    /**
     * This is a linear scan with isSame(..., true), so a match follows isSame and not the TreeSet
     * ordering.
     */
    protected boolean isExcluded(final Datetime aDatetime) {
        for (Datetime excluded : excludedDates) {
            if (excluded.isSame(aDatetime, true)) {
                return true;
            }
        }
        return false;
    }

}
