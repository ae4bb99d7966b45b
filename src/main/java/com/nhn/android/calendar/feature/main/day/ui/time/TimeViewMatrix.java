/*
 * Counts how many events cover each 10-minute slot of a day, 144 slots in all. Each added event
 * increments the slots from its start slot up to, but not including, its end slot; toString prints
 * one line per slot.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeViewMatrix {
    private final static int hourCount = 24;
    private final static int slotsPerHour = 6;
    // Number of events per 10-minute slot of the day.
    private List<Integer> counts = new ArrayList<>(hourCount * slotsPerHour);

    TimeViewMatrix() {
        for (int i = 0; i < hourCount * slotsPerHour; i++) {
            counts.add(i, 0);
        }
    }

    private int toSlotIndex(Datetime datetime) {
        // Example: 9:25 maps to 9 * 6 + 2 = 56.
        return datetime.getHourOfDay() * 6 + datetime.getMinute() / 10;
    }

    private void increment(int slotIndex) {
        counts.set(slotIndex, counts.get(slotIndex) + 1);
    }

    void addEvent(UIEventResource eventResource) {
        Datetime start = eventResource.getStart();
        Datetime end = eventResource.getEnd();
        int startIndex = toSlotIndex(start);
        int endIndex = toSlotIndex(end);
        // The end slot is excluded, so 9:25 to 10:00 increments slots 56 to 59. An end earlier in
        // the day than the start increments nothing.
        for (int i = startIndex; i < endIndex; i++) {
            increment(i);
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        int index = 0;
        for (int hour = 0; hour < hourCount; hour++) {
            for (int minute = 0; minute < 6; minute++) {
                s.append(String.format(Locale.getDefault(),
                        "%d시 %d분 일정 개수 %d \n", hour, minute * 10, counts.get(index)));
                index++;
            }
        }
        return s.toString();
    }
}
