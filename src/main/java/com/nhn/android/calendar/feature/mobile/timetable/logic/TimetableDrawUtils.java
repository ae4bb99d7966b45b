/*
 * Builds the ordered list of day-of-week numbers that a timetable shows, up to a given last day.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import com.nhn.android.calendar.feature.mobile.timetable.ui.VisibleDayOfWeek;

import java.util.ArrayList;

public class TimetableDrawUtils {
    
    /**
     * With lastDay 1 the result is 1 followed by 2 to 7, seven entries. Otherwise it is 2 through
     * lastDay: for example, lastDay 6 gives 2,3,4,5,6. Any lastDay below 2 other than 1 gives an
     * empty list.
     */
    public static ArrayList<VisibleDayOfWeek> createVisibleDayOfWeeks(int lastDay) {
        ArrayList<VisibleDayOfWeek> dayOfWeeks = new ArrayList<>();

        if (lastDay == 1) {
            VisibleDayOfWeek dayOfWeek = new VisibleDayOfWeek();
            dayOfWeek.dayOfWeek = 1;
            dayOfWeeks.add(dayOfWeek);
            lastDay = 7;
        }

        for (int i = 2; i <= lastDay; i++) {
            VisibleDayOfWeek dayOfWeek = new VisibleDayOfWeek();
            dayOfWeek.dayOfWeek = i;
            dayOfWeeks.add(dayOfWeek);
        }

        return dayOfWeeks;
    }
}
