/*
 * Answers day- and range-based questions about annual events through one shared AnnualEventLoader,
 * whose year maps are keyed by each day's start in milliseconds. Single-day queries fetch that
 * day's list and report a name or whether any event is a holiday. Range queries either walk the
 * range day by day into a flat list of UI resources, or scan the sorted year maps and file events
 * into a caller-supplied map keyed by week start. resetLoader replaces the loader instance, while
 * clearLoaderCache empties the static cache that all loaders share.
 */
package com.nhn.android.calendar.db.bo.helper;

import android.support.v4.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.db.bo.AnnualEventLoader;
import com.nhn.android.calendar.model.AnnualEventDTO;
import com.nhn.android.calendar.model.SimpleAnnualEvent;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.schedule.AnnualUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AnnualEventHelper {

    private static AnnualEventLoader loader = new AnnualEventLoader();

    @NonNull
    public static SimpleAnnualEvent getSimpleAnnualEventOn(@NonNull final Datetime time) {
        return getSimpleAnnualEvent(time.getYear(), time.getDateInMillis());
    }

    /**
     * With no events on the day, the result keeps its default fields. Otherwise the name is taken
     * from the first event of the sorted list, and holiday is set if any event that day is a
     * holiday.
     */
    @NonNull
    public static SimpleAnnualEvent getSimpleAnnualEvent(final int year, final long date) {
        final ArrayList<AnnualEventDTO> events = loader.getEventsByYear(year).get(
                date);

        final SimpleAnnualEvent holiday = new SimpleAnnualEvent();

        if (CollectionUtils.isEmpty(events)) {
            return holiday;
        }

        if (hasHoliday(events)) {
            holiday.holiday = true;
        }
        holiday.name = events.get(0).name;

        return holiday;
    }

    /**
     * Returns false for a null or empty list, and true as soon as one event's type reports a
     * holiday.
     */
    public static boolean hasHoliday(final ArrayList<AnnualEventDTO> events) {
        if (CollectionUtils.isEmpty(events)) {
            return false;
        }

        for (final AnnualEventDTO event : events) {
            if (event.type.isHoliday()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static List<UIEventResource> getAnnualUIResources(@NonNull final DatetimeRange range) {
        final List<UIEventResource> result = new ArrayList<UIEventResource>();

        final Datetime startTime = range.getStart();
        final Datetime endTime = range.getEnd();
        // The loop keeps going while the day's value is below the end's getDateInMillis, so a day
        // whose value equals the end's is not visited.
        for (Datetime time = startTime.toStartOfDay(); time.getDateInMillis() < endTime.getDateInMillis(); time =
                time.plusDays(1)) {
            final List<AnnualEventDTO> list = getAnnualEventsOn(time);

            if (list != null) {
                for (final AnnualEventDTO event : list) {
                    result.add(new AnnualUIResource(event));
                }
            }
        }

        return result;
    }

    /**
     * The key is getTimeInMillis, so only a Datetime exactly at a day's start matches. Returns
     * null when that day has no events.
     */
    public static ArrayList<AnnualEventDTO> getAnnualEventsOn(@NonNull final Datetime on) {
        return loader.getEventsByYear(on.getYear()).get(on.getTimeInMillis());
    }

    /**
     * Fills from the start year's map, beginning at the index found for the range start. When the
     * range crosses into another year, it also fills from that year's map, starting at index 0.
     */
    public static void fillAnnualUIResources(
            @NonNull final LongSparseArray<ArrayList<UIEventResource>> owner,
            @NonNull final DatetimeRange range) {
        final Datetime start = range.getStart();
        final Datetime end = range.getEnd();

        final LongSparseArray<ArrayList<AnnualEventDTO>> startEvents = loader
                .getEventsByYear(start.getYear());

        final int startPos = CollectionUtils.findStartIndex(startEvents, start.getTimeInMillis());
        fillFromYear(owner, startEvents, range, startPos);

        if (start.getYear() != end.getYear()) {
            final LongSparseArray<ArrayList<AnnualEventDTO>> endEvents = loader
                    .getEventsByYear(end.getYear());

            fillFromYear(owner, endEvents, range, 0);
        }

    }

    public static void fillFromYear(final LongSparseArray<ArrayList<UIEventResource>> owner,
            LongSparseArray<ArrayList<AnnualEventDTO>> events, final DatetimeRange range, int pos) {
        // A negative start index ends the call without adding anything.
        if (pos < 0) {
            return;
        }

        final int size = events.size();
        final int weekStartFromType = AppComponents.getCalendarSettings().getWeekStartType();

        // LongSparseArray keeps its keys in ascending order. Keys below the range start are
        // skipped, and the first key at or past the range end stops the scan.
        for (; pos < size; pos++) {
            final long key = events.keyAt(pos);
            if (key < range.getStart().getTimeInMillis()) {
                continue;
            } else if (key >= range.getEnd().getTimeInMillis()) {
                break;
            }

            for (final AnnualEventDTO event : events.valueAt(pos)) {
                // Events with a null or empty name are never added.
                if (event.name == null || event.name.length() == 0) {
                    continue;
                }

                // Each event is filed under the start of its week, using the user's setting:
                // Sunday, or Monday for any other value. An event whose week start is not already
                // a key in owner is dropped.
                Datetime time = event.date.toStartOfDay();
                if (weekStartFromType == Calendar.SUNDAY) {
                    time = time.weekStartSunday(1);
                } else {
                    time = time.weekStartMonday(1);
                }
                final ArrayList<UIEventResource> list = owner.get(time.getTimeInMillis());

                if (list != null) {
                    list.add(new AnnualUIResource(event));
                    // After one event of a day is placed, the rest of that day's events are
                    // skipped, so each day adds at most one resource.
                    break;
                }
            }
        }
    }

    /**
     * Replacing the loader leaves the cache as it is, because the cache is static and shared by
     * every loader instance.
     */
    @VisibleForTesting
    public static void resetLoader() {
        loader = new AnnualEventLoader();
    }

    public static void clearLoaderCache() {
        AnnualEventLoader.clearCache();
    }

    /**
     * Uses the same lookup as getSimpleAnnualEvent but returns only the holiday flag. A day with
     * no events is not a holiday.
     */
    public static boolean isHoliday(@NonNull final Datetime date) {
        final ArrayList<AnnualEventDTO> events = loader.getEventsByYear(
                date.getYear()).get(date.getDateInMillis());

        return hasHoliday(events);
    }
}
