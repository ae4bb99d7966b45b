package com.nhn.android.calendar.ui.main.month.legacy;

import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.schedule.CalendarUIResource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

public class MonthScheduleHelper {

    public static ArrayList<CalendarUIResource> sortForMonth(ArrayList<CalendarUIResource> calendars) {
        ArrayList<CalendarUIResource> list = new ArrayList<>();

        TreeSet<CalendarUIResource> treeSet = new TreeSet<>(new Comparator<CalendarUIResource>() {
            @Override
            public int compare(CalendarUIResource first, CalendarUIResource second) {
                Long one = first.getKey();
                Long two = second.getKey();
                int value = one.compareTo(two);
                if (value != 0) {
                    return value;
                }

                // Equal keys with equal getStart(true) compare as 0, so the TreeSet keeps only the
                // first such entry and drops the rest.
                if (first.getStart(true).compareTo(second.getStart(true)) == 0) {
                    return 0;
                }

                return first.getStart().compareTo(second.getStart());
            }
        });

        for (CalendarUIResource calendar : calendars) {
            if (calendar.getType() == ScheduleType.TODO || calendar.getType() == ScheduleType.ANNIVERSARY || !calendar.isModified()) {
                list.add(calendar);
            } else {
                treeSet.add(calendar);
            }
        }

        list.addAll(treeSet);

        return list;
    }

}
