/*
 * Holds the start and end hours shown in a time view, each picked from its own fifteen-entry enum.
 * Start hours run from 0 to 14 and end hours from 10 to 24. Both enums use ordinal positions as
 * values, so comparisons and index lookups work by position rather than by clock hour.
 */
package com.nhn.android.calendar.model;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeViewDisplayTime {

    public interface Hour {
        int getHour();
        String getHourText();
        int getValue();
    }

    public static int indexOf(List<Hour> list, Hour hour) {
        // Matches by identity and returns the list size when the hour is absent.
        int index = 0;
        for (Hour h: list) {
            if (h == hour) {
                break;
            }
            index++;
        }
        return index;
    }

    public static boolean isAfter(Hour hour1, Hour hour2) {
        return hour1.getValue() > hour2.getValue();
    }

    public static Hour adjustHour(Hour hour1, Hour hour2) {
        // When hour1 is later by position, returns the EndHour at hour1's position. Example:
        // StartHour.AM5 (5) against EndHour.PM1 (3) gives EndHour.PM3.
        return hour1.getValue() > hour2.getValue() ? EndHour.values()[hour1.getValue()] : hour2;
    }

    public enum StartHour implements Hour {

        AM0,
        AM1,
        AM2,
        AM3,
        AM4,
        AM5,
        AM6,
        AM7,
        AM8,
        AM9,
        AM10,
        AM11,
        PM12,
        PM1,
        PM2;

        @Override
        public int getHour() {
            return this.ordinal();
        }

        @Override
        public String getHourText() {
            return StringUtils.getHourFormat(getHour());
        }

        @Override
        public int getValue() {
            return this.ordinal();
        }

        @NonNull
        public List<Hour> getList() {
            // Returns a new mutable list on each call.
            return new ArrayList<>(Arrays.asList(StartHour.values()));
        }
    }

    public enum EndHour implements Hour {

        AM10,
        AM11,
        PM12,
        PM1,
        PM2,
        PM3,
        PM4,
        PM5,
        PM6,
        PM7,
        PM8,
        PM9,
        PM10,
        PM11,
        AM12;

        @Override
        public int getHour() {
            // AM12 has ordinal 14 and so reports hour 24.
            return 10 + this.ordinal();
        }

        @Override
        public String getHourText() {
            return StringUtils.getHourFormat(getHour());
        }

        @Override
        public int getValue() {
            return this.ordinal();
        }

        @NonNull
        public List<Hour> getList(StartHour start) {
            List<Hour> list = new ArrayList<>();
            // Begins at the end hour whose position equals the start's ordinal, so start AM9 (9)
            // yields PM7 through AM12, six entries.
            for (int i = start.ordinal(); i < EndHour.values().length; i++) {
                list.add(EndHour.values()[i]);
            }
            return list;
        }
    }

    private final StartHour start;
    private final EndHour end;

    public TimeViewDisplayTime(StartHour start, EndHour end) {
        this.start = start;
        this.end = end;
    }

    public EndHour getEnd() {
        return end;
    }

    public StartHour getStart() {
        return start;
    }

}
