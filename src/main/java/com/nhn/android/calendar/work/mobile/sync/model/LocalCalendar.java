package com.nhn.android.calendar.work.mobile.sync.model;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import org.apache.commons.lang3.StringUtils;

public class LocalCalendar {
    @Nullable
    private TodoCalendar todoCalendar;
    @Nullable
    private Calendar calendar;

    /**
     * Returns the ctag value of whichever calendar is set, not a display name.
     */
    public String getCalendarName() {
        if (calendar != null) {
            return calendar.cTag;
        }
        if (todoCalendar != null) {
            return todoCalendar.ctag;
        }
        return "";
    }

    public String getUrl() {
        if (calendar != null) {
            return calendar.path;
        }
        if (todoCalendar != null) {
            return todoCalendar.calendarPath;
        }
        return "";
    }

    public String getAccountName() {
        if (calendar != null) {
            return calendar.name;
        }
        if (todoCalendar != null) {
            return todoCalendar.calendarName;
        }
        return "";
    }

    public String getSyncToken() {
        if (calendar != null) {
            return StringUtils.defaultString(calendar.syncToken);
        }
        if (todoCalendar != null) {
            return StringUtils.defaultString(todoCalendar.syncToken);
        }
        return "";
    }

    public String getSyncTokenOrDefault() {
        if (calendar != null && com.nhn.android.calendar.core.common.support.util.StringUtils.isNotEmpty(calendar.syncToken)) {
            return calendar.syncToken;
        }

        if (todoCalendar != null && com.nhn.android.calendar.core.common.support.util.StringUtils.isNotEmpty(todoCalendar.syncToken)) {
            return todoCalendar.syncToken;
        }

        return Settings.getInstance().getLastSyncTimeText();
    }

    /**
     * True only when neither calendar has been set, or both were set back to null.
     */
    public boolean isEmpty() {
        return todoCalendar == null && calendar == null;
    }

    public void setCalendar(@Nullable Calendar calendar) {
        this.calendar = calendar;
    }

    public void setTodoCalendar(@Nullable TodoCalendar todoCalendar) {
        this.todoCalendar = todoCalendar;
    }
}
