/*
 * Counts, for each 10-minute slot of a day, how many events cover it. The 144 counters start at
 * zero, markResource increments the slots an event spans, and toString prints one line per slot.
 * TimeViewCoordinate.layoutItems creates and fills a new instance on each call.
 */
package com.nhn.android.calendar.ui.main.day.time;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeViewMatrix {

    private static final int HOUR_COUNT = 24;

    private static final int SLOTS_PER_HOUR = 6;

    private List<Integer> slotCounts;

    TimeViewMatrix() {
        slotCounts = new ArrayList<>(SLOTS_PER_HOUR * HOUR_COUNT);
        for (int i = 0; i < SLOTS_PER_HOUR * HOUR_COUNT; ++i) {
            slotCounts.add(i, 0);
        }
    }

    // One slot per 10 minutes.
    private int getSlotIndex(Datetime datetime) {
        // Example: 9:25 maps to 9 * 6 + 2 = 56; minutes within a slot are dropped.
        return datetime.getHour() * SLOTS_PER_HOUR + (datetime.getMinute() / 10);
    }

    private void increment(int startSlotIndex) {
        slotCounts.set(startSlotIndex, slotCounts.get(startSlotIndex) + 1);
    }

    void markResource(UIEventResource resource) {
        Datetime start = resource.getStart();
        Datetime end = resource.getEnd();
        int startSlotIndex = getSlotIndex(start);
        int endSlotIndex = getSlotIndex(end);
        // The start slot is included and the end slot is not, so 9:25 to 10:05 increments slots 56
        // to 59; an end slot at or before the start slot increments nothing.
        for (int i = startSlotIndex; i < endSlotIndex; i++) {
            increment(i);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int slotIndex = 0;

        // Each line shows the slot's hour, its starting minute and its count, with numbers
        // formatted for the default locale.
        for (int h = 0; h < HOUR_COUNT; h++) {
            for (int m = 0; m < SLOTS_PER_HOUR; m++) {
                sb.append(String.format(Locale.getDefault(), "%d시 %d분 일정 개수 %d \n",
                        h, 10 * m, slotCounts.get(slotIndex++)));
            }
        }

        return sb.toString();

    }
}
