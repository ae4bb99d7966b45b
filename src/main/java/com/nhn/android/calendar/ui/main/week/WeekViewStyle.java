/*
 * Treats all-day, multi-day, anniversary and annual schedule resources as all-day-like; those get
 * a line offset of 4 and every other resource 0.
 */
package com.nhn.android.calendar.ui.main.week;

import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class WeekViewStyle {

    static int getLineOffset(UIEventResource resource) {
        return isAllDayLike(resource) ? 4 : 0;
    }

    static boolean isAllDayLike(UIEventResource resource) {
        return resource.getType() == ScheduleType.ALLDAY || resource.isDays()
                || resource.getType() == ScheduleType.ANNIVERSARY
                || resource.getType() == ScheduleType.ANNUAL;
    }
}
