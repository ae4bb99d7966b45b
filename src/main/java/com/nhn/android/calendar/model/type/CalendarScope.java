/*
 * Sorts a calendar into one display scope and supplies localized text for that scope.
 * valueOf(Calendar) picks the scope from the calendar's flags. getCalendarPrefix and getScopeName
 * then turn the string resource ids stored on each constant into text through ResourceUtils. MY
 * and PRIVATE_TODO_OPEN share the same scope-name resource, so both list under one heading.
 */
package com.nhn.android.calendar.model.type;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.util.ResourceUtils;

public enum CalendarScope {
    MY(0, R.string.gnb_default_menu, R.string.my_calendar_list),
    PRIVATE_TODO_OPEN(1, 0, R.string.my_calendar_list),
    SHARED(2, R.string.calendar_prefix_shared, R.string.shared_calendar_list),
    SUBSCRIBED(3, R.string.calendar_prefix_subscribed, R.string.subscribed_calendar_list),
    OPEN(4, R.string.calendar_prefix_opened, R.string.opened_calendar_list),
    DELEGATE(5, R.string.calendar_prefix_delegated, R.string.delegated_calendar_list),
    TIMETABLE(6, R.string.calendar_prefix_timetable, R.string.timetable_calendar_list),
    ;

    private final int value;
    private final int prefixId;
    private final int scopeId;

    CalendarScope(final int value, final int prefixId, final int scopeId) {
        this.value = value;
        this.prefixId = prefixId;
        this.scopeId = scopeId;
    }

    public String getCalendarPrefix() {
        // A prefixId of 0 means no prefix, and only PRIVATE_TODO_OPEN uses it. Any other prefix
        // gets a trailing space, so callers can put it straight in front of a calendar name.
        if (prefixId == 0) {
            return "";
        }

        return ResourceUtils.getString(prefixId) + " ";
    }

    public String getScopeName() {
        return ResourceUtils.getString(scopeId);
    }

    public int getValue() {
        return value;
    }

    /**
     * Checks run in a fixed order and the first match wins. A default calendar is MY even when
     * shared, and a timetable is TIMETABLE before the shared flag is read. An open calendar is
     * OPEN for its master and SUBSCRIBED for anyone else. A read-only reservation is also
     * SUBSCRIBED, and limited access without master gives DELEGATE. Anything left over becomes
     * PRIVATE_TODO_OPEN.
     */
    public static CalendarScope valueOf(final Calendar calendar) {
        if (calendar.defaultCalendar) {
            return MY;
        }

        if (calendar.isTimetable()) {
            return TIMETABLE;
        }

        if (calendar.shared) {
            return SHARED;
        }

        if (calendar.open && calendar.isMaster()) {
            return OPEN;
        }

        if (calendar.open && !calendar.isMaster()) {
            return SUBSCRIBED;
        }

        if (calendar.isReservationReadOnly()) {
            return SUBSCRIBED;
        }

        if (calendar.isLimitedAccess() && !calendar.isMaster()) {
            return DELEGATE;
        }

        return PRIVATE_TODO_OPEN;
    }
}
