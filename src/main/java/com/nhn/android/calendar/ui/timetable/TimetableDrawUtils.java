/*
 * Builds the ordered list of VisibleDayOfWeek entries for a given day count.
 */
package com.nhn.android.calendar.ui.timetable;

import java.util.ArrayList;

public class TimetableDrawUtils {

    public static ArrayList<VisibleDayOfWeek> createVisibleDaysOfWeek(int maxDayOfWeek) {
        ArrayList<VisibleDayOfWeek> weekDays = new ArrayList<>();
        // A count of 1 lists day 1 first, followed by days 2 through 7
        if (maxDayOfWeek == 1) {
            VisibleDayOfWeek sunday = new VisibleDayOfWeek();
            sunday.dayOfWeek = 1;
            weekDays.add(sunday);
            maxDayOfWeek = 7;
        }

        // Other counts start at day 2: 5 gives days 2 to 5 (four entries), 7 gives days 2 to 7,
        // and 0 or a negative count gives an empty list.
        for (int day = 2; day <= maxDayOfWeek; day++) {
            VisibleDayOfWeek visibleDayOfWeek = new VisibleDayOfWeek();
            visibleDayOfWeek.dayOfWeek = day;
            weekDays.add(visibleDayOfWeek);
        }

        return weekDays;
    }
}
