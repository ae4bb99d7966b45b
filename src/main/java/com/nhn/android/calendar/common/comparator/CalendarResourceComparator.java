package com.nhn.android.calendar.common.comparator;

import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Resource 비교 Comparator
 */
public class CalendarResourceComparator implements Comparator<UIEventResource>, Serializable {

    private static final long serialVersionUID = 3958973243987543657L;

    @Override
    public int compare(UIEventResource schedule1, UIEventResource schedule2) {
        int scheduleCompareValue = schedule1.getType().comparePriority(schedule2.getType());
        if (scheduleCompareValue == 0) {
            if (schedule1.getType() != ScheduleType.ANNIVERSARY && schedule1.getType() != ScheduleType.TODO) {
                if (schedule1.isDays() && schedule2.isDays()) {
                    return compareAllDayFirst(schedule1, schedule2);
                } else {
                    // Exactly one side is multi-day here, and that side sorts first.
                    if (schedule1.isDays()) {
                        return -1;
                    } else if (schedule2.isDays()) {
                        return 1;
                    }
                    return compareAllDayFirst(schedule1, schedule2);
                }
            }
            return compareAllDayFirst(schedule1, schedule2);
        }
        return scheduleCompareValue;
    }

    /**
     * 종일을 여부를 먼저 검사하고 시작날짜, 생성날짜 순으로 비교. 모두 같다면 0을 반환
     */
    private int compareAllDayFirst(UIEventResource resource1, UIEventResource resource2) {
        if (resource1.getType() == ScheduleType.ALLDAY && resource2.getType() == ScheduleType.ALLDAY) {
            int value = compareOriginStart(resource1, resource2);
            // If the starts are equal and either create value is null, the result stays 0.
            return value == 0 ? (resource1.getCreate() != null && resource2.getCreate() != null ? resource1.getCreate().compareTo(resource2.getCreate()) : value) : value;
        }
        if (resource1.getType() == ScheduleType.ALLDAY) {
            return -1;
        } else if (resource2.getType() == ScheduleType.ALLDAY) {
            return 1;
        }
        return compareOriginStart(resource1, resource2);
    }

    private int compareOriginStart(UIEventResource resource1, UIEventResource resource2) {
        // resource1's origin start must not be null, or compareTo throws.
        return resource1.getOriginStart().compareTo(resource2.getOriginStart());
    }
}
