/*
 * Holds a calendar's id, title and type as one spinner entry; toString returns the title, so an
 * adapter that renders items with toString shows the title text.
 */
package com.nhn.android.calendar.ui.widget;

import com.nhn.android.calendar.model.type.CalendarType;

public class DayListWidgetSpinnerItem {
    private long calendarId;
    private String title;
    private CalendarType calendarType;

    public DayListWidgetSpinnerItem() {
    }

    /**
     * Leaves calendarType null; callers set it separately through setCalendarType.
     */
    public DayListWidgetSpinnerItem(long anCalendarId, String anTitle) {
        setCalendarId(anCalendarId);
        setTitle(anTitle);
    }

    public long getCalendarId() {
        return calendarId;
    }

    public String getTitle() {
        return title;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    @Override
    public String toString() {
        // Returns null when no title was set, for example after the no-argument constructor.
        return title;
    }
}
