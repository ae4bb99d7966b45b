package com.nhn.android.calendar.model.type;

import java.util.Comparator;

public class ReminderSorter {

    /**
     * Orders AlarmType values ascending by getPosition(). One shared instance is returned.
     */
    private static Comparator<AlarmType> positionComparator = new Comparator<AlarmType>() {
        @Override
        public int compare(AlarmType lhs, AlarmType rhs) {
            return lhs.getPosition() > rhs.getPosition() ? 1 : -1;
        }
    };

    public static Comparator<AlarmType> getPositionComparator() {
        return positionComparator;
    }
}
