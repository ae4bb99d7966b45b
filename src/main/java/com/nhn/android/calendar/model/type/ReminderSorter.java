package com.nhn.android.calendar.model.type;

import java.util.Comparator;

public class ReminderSorter {

    /**
     * Orders AlarmType values ascending by getPosition(), then by getDbCode(), so distinct types
     * of the same position stay apart in a TreeSet. One shared instance is returned.
     */
    private static Comparator<AlarmType> positionComparator = new Comparator<AlarmType>() {
        @Override
        public int compare(AlarmType lhs, AlarmType rhs) {
            if (lhs.getPosition() != rhs.getPosition()) {
                return lhs.getPosition() > rhs.getPosition() ? 1 : -1;
            }
            return lhs.getDbCode().compareTo(rhs.getDbCode());
        }
    };

    public static Comparator<AlarmType> getPositionComparator() {
        return positionComparator;
    }
}
