package com.nhn.android.calendar.sync.flow.calendar;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;

import org.apache.commons.lang3.StringUtils;

class LocalCalendar {

    @Nullable
    private com.nhn.android.calendar.db.model.Calendar calendar;

    @Nullable
    private TodoCalendar todoCalendar;

    String getCTag() {
        if (calendar != null) {
            return calendar.ctag;
        }
        if (todoCalendar != null) {
            return todoCalendar.ctag;
        }
        return "";
    }

    String getPath() {
        if (calendar != null) {
            return calendar.path;
        }
        if (todoCalendar != null) {
            return todoCalendar.calendarPath;
        }
        return "";
    }

    /**
     * Returns the calendar name rather than an id; in the shown code it is used only in a log
     * message.
     */
    String getCalendarId() {
        if (calendar != null) {
            return calendar.name;
        }
        if (todoCalendar != null) {
            return todoCalendar.calendarName;
        }
        return "";
    }

    String getStoredTag() {
        if (calendar != null && StringUtils.isNotEmpty(calendar.syncToken)) {
            return calendar.syncToken;
        }
        if (todoCalendar != null && StringUtils.isNotEmpty(todoCalendar.syncToken)) {
            return todoCalendar.syncToken;
        }
        return Settings.getInstance().getLastSyncTimeString();
    }

    boolean isEmpty() {
        return todoCalendar == null && calendar == null;
    }

    public void setCalendar(@Nullable final com.nhn.android.calendar.db.model.Calendar calendar) {
        this.calendar = calendar;
    }

    public void setTodoCalendar(@Nullable final TodoCalendar todoCalendar) {
        this.todoCalendar = todoCalendar;
    }
}
