/*
 * Orders schedules by comparing their start-date strings as plain strings.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.model.Schedule;

import java.io.Serializable;
import java.util.Comparator;

public class ScheduleComparator implements Comparator<Schedule>, Serializable {

    private static final long serialVersionUID = 3958973243987543657L;

    @Override
    public int compare(Schedule lhs, Schedule rhs) {
        // A null argument on either side compares as equal instead of throwing.
        if (lhs == null || rhs == null) {
            return 0;
        }

        if (lhs == rhs) {
            return 0;
        }

        String lstartdate = lhs.getStartDate();

        String rstartdate = rhs.getStartDate();

        // Lexicographic by character, so "2019-03-01" sorts before "2019-10-01"; a null start date
        // on either side throws here.
        return lstartdate.compareTo(rstartdate);
    }

}
