/*
 * Loads a country's annual events for one calendar year and keeps them in a process-wide cache
 * keyed by year. The country comes from the current calendar time zone. Each loaded year maps a
 * day's start in milliseconds to the list of events on that day. getEventsByYear returns the
 * cached map or loads and stores a new one. clearCache discards every year, so the next lookup
 * reads the database again.
 */
package com.nhn.android.calendar.db.bo;

import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.dao.AnnualEventDAO;
import com.nhn.android.calendar.db.model.AnnualEvent;
import com.nhn.android.calendar.model.AnnualEventDTO;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.support.date.Datetime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnualEventLoader {

    /**
     * Static, so every loader instance shares it. Each access synchronizes on the array itself.
     * The outer key is the year and the inner key is the day's start in millis.
     */
    private static SparseArray<LongSparseArray<ArrayList<AnnualEventDTO>>> cache =
            new SparseArray<LongSparseArray<ArrayList<AnnualEventDTO>>>();

    private AnnualEventDAO annualEventDao = new AnnualEventDAO();

    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Returns the cached map object itself, so later calls for the same year get the same
     * instance.
     */
    public LongSparseArray<ArrayList<AnnualEventDTO>> getEventsByYear(int year) {
        LongSparseArray<ArrayList<AnnualEventDTO>> events;
        synchronized (cache) {
            events = cache.get(year);
        }
        if (events != null) {
            return events;
        }

        return loadEventsForYear(year);
    }

    private LongSparseArray<ArrayList<AnnualEventDTO>> loadEventsForYear(int year) {
        LongSparseArray<ArrayList<AnnualEventDTO>> longEventSparseArray =
                new LongSparseArray<ArrayList<AnnualEventDTO>>();
        // The map is cached only once it is fully loaded. A year with no matching country stays
        // cached as an empty map until clearCache().

        String tzId = CalendarTime.getInstance().getTimeZone().getID();
        String countryCode = AnnualEventType
                .getCountryCode(new TimezoneBO().findCountryByTimezoneId(tzId));
        if (countryCode == null) {
            synchronized (cache) {
                cache.put(year, longEventSparseArray);
            }
            return longEventSparseArray;
        }

        // For year Y the query covers Y-01-01 00:00:00 through Y-12-31 23:59:59, both inclusive.
        Datetime dateTimeStart = new Datetime(year + "-01-01 00:00:00");
        Datetime dateTimeEnd = new Datetime(year + "-12-31 23:59:59");
        List<AnnualEvent> eventList = annualEventDao.selectByCountry(countryCode, dateTimeStart,
                dateTimeEnd);
        for (AnnualEvent annualEvent : eventList) {
            AnnualEventDTO event = AnnualEventDTO.from(annualEvent);
            // Moving every event to midnight gives all events of one day the same key, so they
            // collect in one list.
            if (!event.date.isStartOfDay()) {
                event.date.setStartOfDay();
            }
            Long longDateTime = event.date.getDateInMillis();
            addEvent(longEventSparseArray, longDateTime, event);
        }

        synchronized (cache) {
            cache.put(year, longEventSparseArray);
        }
        return longEventSparseArray;
    }

    /**
     * Creates the day's list on first use. A list with one entry needs no sort, while a list that
     * already had entries is re-sorted by the events' natural order after each add.
     */
    private void addEvent(LongSparseArray<ArrayList<AnnualEventDTO>> longEventSparseArray,
            Long longDateTime, AnnualEventDTO event) {
        ArrayList<AnnualEventDTO> events = longEventSparseArray.get(longDateTime);
        boolean needToSort = true;
        if (events == null) {
            needToSort = false;
            events = new ArrayList<AnnualEventDTO>();
            longEventSparseArray.put(longDateTime, events);
        }

        synchronized (events) {
            events.add(event);
        }

        if (needToSort) {
            Collections.sort(events);
        }
    }
}
