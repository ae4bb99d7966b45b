/*
 * Helpers for schedule events. They choose an event's display color, falling back from its
 * category color to its calendar's color and then to the default calendar's. They flag
 * memorial-type events by id code or name keyword, and check whether a general, non-"days" event
 * covers the current moment.
 */
package com.nhn.android.calendar.support.util;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class ScheduleEventUtil {

    /**
     * Matched against the event name as case-sensitive substrings.
     */
    private static String[] HOLIDAY_KEYWORDS = { "제사", "기일", "장례", "祭祀", "忌日", "memorial" };
    private static int[] HOLIDAY_CODES = {
            12,
            38,
    };

    private static int resolveColor(Event event) {
        final CalendarBO calendarBO = new CalendarBO();
        Calendar calendar = null;
        // Non-positive ids skip the lookup. A calendar that is not found also falls back to the
        // default one.
        if (event.calendarId > 0) {
            calendar = calendarBO.getCalendar(event.calendarId);
        }
        if (calendar == null) {
            calendar = calendarBO.getDefaultCalendar();
        }
        return calendar.colorId;
    }

    public static int getColor(Event event) {
        return event.isCategoryInvalid() ?
                resolveColor(event) :
                event.categoryColorId;
    }

    public static boolean isHoliday(String eventName, int eventId) {
        // 코드(500으로 나눈 나머지) 또는 이름에 포함된 키워드로 판별
        int code = eventId % 500;
        // Example: id 538 gives 538 % 500 = 38, which is a listed code. A negative id gives a
        // negative remainder and never matches a code.
        for (int c : HOLIDAY_CODES) {
            if (code == c) {
                return true;
            }
        }
        for (String keyword : HOLIDAY_KEYWORDS) {
            if (eventName.contains(keyword)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isValidGeneralEvent(UIEventResource e) {
        return (e.getType() == ScheduleType.GENERAL
                && isWithinDateRange(e)
                && !e.isDays());
    }

    private static boolean isWithinDateRange(UIEventResource resource) {
        // Both ends are inclusive, and an event without a start or an end never counts.
        return (resource.getStart() != null && resource.getEnd() != null)
                && (Datetime.nowLegacy().isNotBefore(resource.getStart()) && Datetime.nowLegacy().isNotAfter(resource.getEnd()));
    }

}
