package com.nhn.android.calendar.ui.main.drawer;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;

@SuppressWarnings("deprecation")
public class CalendarUiModel {
    private static final long NO_ID = -1;
    private static final int NO_TYPE = -1;

    private Calendar calendar;
    private CalendarHeader header;

    private TodoCalendar todoCalendar;

    @Nullable
    private String subtitle;

    public CalendarUiModel(Calendar calendar) {
        this.calendar = calendar;
    }

    public CalendarUiModel(TodoCalendar todoCalendar) {
        this.todoCalendar = todoCalendar;
    }

    public CalendarUiModel(CalendarHeader calendarHeader) {
        this.header = calendarHeader;
    }

    /**
     * The subtitle carries the owner name shown under an external calendar header.
     */
    public CalendarUiModel(CalendarHeader calendarHeader, String owner) {
        this.header = calendarHeader;
        this.subtitle = owner;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getColor() {
        if (isHeader()) {
            return NO_TYPE;
        }
        if (isTodo()) {
            return todoCalendar.color;
        }
        return calendar.color;
    }

    public long getId() {
        if (isHeader()) {
            return NO_ID;
        }
        if (isTodo()) {
            return todoCalendar.id;
        }
        return calendar.id;
    }

    public String getName() {
        if (isHeader()) {
            return "";
        }
        if (isTodo()) {
            return todoCalendar.getName();
        }
        // Subscribed and public calendars show their subscribe name instead of the plain name.
        if (isSubscribed() || isPublic()) {
            return calendar.getSubscribeName();
        }
        return calendar.getName();
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public CalendarHeader getHeader() {
        return header;
    }

    public TodoCalendar getTodoCalendar() {
        return todoCalendar;
    }

    public boolean isVisible() {
        if (isHeader()) {
            return false;
        }
        if (isTodo()) {
            return todoCalendar.visible;
        }
        return calendar.visible;
    }

    public boolean isExternal() {
        return calendar != null && calendar.isExternal();
    }

    public boolean isHeader() {
        return header != null;
    }

    public boolean isPublic() {
        return calendar != null && calendar.isPublic();
    }

    public boolean isSubscribed() {
        return calendar != null && calendar.isSubscribed();
    }

    public boolean isTodo() {
        return todoCalendar != null;
    }

    /**
     * Does nothing for header rows.
     */
    public void setChecked(boolean checked) {
        if (isHeader()) {
            return;
        }
        if (isTodo()) {
            todoCalendar.visible = checked;
        } else {
            calendar.visible = checked;
        }
    }

    @Override
    public String toString() {
        if (isTodo()) {
            return todoCalendar.toString();
        }
        if (isHeader()) {
            return header.toString();
        }
        return calendar.toString();
    }
}
