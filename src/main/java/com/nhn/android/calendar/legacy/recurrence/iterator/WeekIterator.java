/*
 * Expands a weekly rule into occurrences, with offset counting days from the first occurrence's
 * start and moving interval times seven per step. prepare reads the chosen weekdays, and
 * skipToWindow puts offset one step before the week holding the window start. Each hasNext either
 * reports a queued start or advances one step and queues that week's days that pass
 * isWithinWindow. next polls the queue, so starts within a week come out in ascending day order.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import android.text.TextUtils;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

import java.util.LinkedList;
import java.util.TreeSet;

import timber.log.Timber;

public class WeekIterator extends RecurrenceIterator {

    private static final int DAYS_PER_WEEK = 7;

    /**
     * Sorted and free of duplicates, so a week's starts are queued in date order.
     */
    private TreeSet<Integer> daysOfWeek;

    private LinkedList<Datetime> pendingStarts = new LinkedList<>();

    public WeekIterator(RecurrenceEvent event, DatetimeRange scheduleRange, DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    void prepare() {
        daysOfWeek = new TreeSet<>();

        String dayPattern = event.getDayValue();

        // An empty pattern leaves nothing to generate, so iteration ends at once.
        if (TextUtils.isEmpty(dayPattern)) {
            Timber.d("Wrong week recurrence. Day of week pattern aren't exist. Check it out. " + event);
            finished = true;
            return;
        }

        String[] days = dayPattern.split(",");
        for (String day : days) {
            // Parts are comma-separated integers; a part that is not a number throws
            // NumberFormatException.
            int dayOfWeek = Integer.parseInt(day) + 1;
            daysOfWeek.add(dayOfWeek);
        }
    }

    @Override
    protected boolean isWithinWindow(Datetime start) {
        // Slots in the first week that fall before the first occurrence, and slots after the
        // recurrence end date, are excluded.
        return super.isWithinWindow(start) && start.isNotBefore(scheduleRange.getStart())
                && !start.isAfter(recurrenceEnd, true);
    }

    @Override
    void skipToWindow() {
        int interval = event.getInterval();
        int gap = this.gap;

        int step = interval * DAYS_PER_WEEK;
        if (gap <= 0) {
            // With interval 1 and a start whose getDayOfWeek is 3, offset becomes -10. The first
            // hasNext adds 7 to give -3, so a stored day of 3 lands on the start itself.
            offset += (interval * -DAYS_PER_WEEK) - current.getDayOfWeek();
        } else {
            int period = gap / step;
            // Jump whole steps less one, because hasNext adds a step before generating, so the week
            // holding the window start is generated. For example, gap 21 with interval 1 gives
            // 14 - dayOfWeek, and the first hasNext moves to 21.
            offset += (period - 1) * step - current.getDayOfWeek();
        }
    }

    @Override
    public DatetimeRange next() {
        Datetime start = pendingStarts.poll();
        // Takes the earliest queued start; hasNext must fill the queue first, as poll yields null
        // when it is empty.
        return new DatetimeRange(start, start.clone().addMillis(duration));
    }

    @Override
    public boolean hasNext() {
        if (exceedsIterationLimit()) {
            return false;
        }

        if (finished) {
            return false;
        }

        // Queued starts are drained before another week is generated, and each of these calls
        // still counts toward the limit.
        if (pendingStarts.peek() != null) {
            return true;
        }

        offset += event.getInterval() * DAYS_PER_WEEK;
        // This week's base date is already past the window, so no later week can yield a start.
        if (scheduleRange.getStart().plusDays(offset).isAfter(windowRange.getEnd())) {
            return false;
        }

        for (int day : daysOfWeek) {
            Datetime start = scheduleRange.getStart().plusDays(day + offset);
            if (isWithinWindow(start)) {
                pendingStarts.add(start);
            }
        }

        if (pendingStarts.size() > 0) {
            return true;
        }

        // No day of this week qualified, so try the next week.
        return hasNext();
    }
}
