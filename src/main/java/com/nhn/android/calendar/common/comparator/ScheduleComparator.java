/*
 * Sorts UIEventResource entries for display. It orders first by the type's comparePriority, then
 * within equal priority by an isDays rule and origin start. Creation value breaks ties among
 * ALLDAY entries. compareStart and compareByOriginStart are package-private and are reused by
 * DayListCalendarResourceComparator.
 */
package com.nhn.android.calendar.common.comparator;

import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.io.Serializable;
import java.util.Comparator;

public class ScheduleComparator implements Comparator<UIEventResource>, Serializable {
    private static final long serialVersionUID = 3958973243987543657L;

    @Override
    public int compare(UIEventResource lhs, UIEventResource rhs) {
        int diff = lhs.getType().comparePriority(rhs.getType());
        if (diff == 0) {
            if (lhs.getType() == ScheduleType.ANNIVERSARY || lhs.getType() == ScheduleType.TODO) {
                return compareByOriginStart(lhs, rhs);
            }

            // Entries whose isDays is true sort before others of equal priority; for example, lhs
            // isDays with rhs not gives -1.
            if (lhs.isDays() && rhs.isDays()) {
                return compareByOriginStart(lhs, rhs);
            } else if (lhs.isDays()) {
                return -1;
            } else if (rhs.isDays()) {
                return 1;
            } else {
                return compareByOriginStart(lhs, rhs);
            }
        }
        return diff;
    }

    int compareStart(UIEventResource lhs, UIEventResource rhs) {
        return lhs.getStart().compareDate(rhs.getStart(), true);
    }

    int compareByOriginStart(UIEventResource lhs, UIEventResource rhs) {
        // Two ALLDAY entries compare by origin start, then by creation value when both are
        // non-null; if either is null the tie stays 0. An ALLDAY entry sorts before any non-ALLDAY
        // one.
        if (lhs.getType() == ScheduleType.ALLDAY && rhs.getType() == ScheduleType.ALLDAY) {
            int diff = lhs.getOriginStart().compareTo(rhs.getOriginStart());
            if (diff == 0) {
                if (lhs.getCreate() != null && rhs.getCreate() != null) {
                    return lhs.getCreate().compareTo(rhs.getCreate());
                }
                return diff;
            }
            return diff;
        }

        if (lhs.getType() == ScheduleType.ALLDAY) {
            return -1;
        }
        if (rhs.getType() == ScheduleType.ALLDAY) {
            return 1;
        }

        return lhs.getOriginStart().compareTo(rhs.getOriginStart());
    }
}
