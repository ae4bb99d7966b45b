/*
 * Supplies one shared, stateless comparator for alarm types, meant for sorting reminder lists.
 */
package com.nhn.android.calendar.feature.write.ui;

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType;

import java.util.Comparator;

public class ReminderSorter {
    private static final Comparator<AlarmType> ALARM_TYPE_COMPARATOR = (alarmType, alarmType2) -> {
        // Two custom alarms sort by their millis. Any other pair, including a custom alarm paired
        // with another type, sorts by position.
        if (alarmType instanceof AlarmCustomType && alarmType2 instanceof AlarmCustomType) {
            return Long.compare(alarmType.getMillis(), alarmType2.getMillis());
        }
        return Integer.compare(alarmType.getPosition(), alarmType2.getPosition());
    };

    public static Comparator<AlarmType> getComparator() {
        return ALARM_TYPE_COMPARATOR;
    }
}
