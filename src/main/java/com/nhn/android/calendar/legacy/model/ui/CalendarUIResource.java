/*
 * Read-only view of a calendar item for the UI: key and original key, texts, start, end and until
 * dates, schedule and date type, calendar, color and state flags.
 */
package com.nhn.android.calendar.legacy.model.ui;

import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarUIResource extends Cloneable {
    @Nullable String getContent();

    @Nullable Datetime getEnd();

    @Nullable Datetime getEndAt(boolean allDay);

    @Nullable EventDateType getEventDateType();

    long getKey();

    @Nullable String getLocation();

    @Nullable String getMemo();

    @Nullable Datetime getStart();

    @Nullable Datetime getStartAt(boolean allDay);

    @Nullable String getTitle();

    @Nullable Datetime getUntilDate();

    boolean isMultiDay();

    long getOriginalKey();

    @Nullable ScheduleType getType();

    boolean isTimeless();

    boolean isEditable();

    int getCalendarId();

    int getColor();

    boolean isRepeated();

    boolean isRecurring();

    boolean isAllDay();

    boolean isCompleted();

    /**
     * clone() is narrowed to return a non-null CalendarUIResource, so callers copy without a cast.
     */
    @NotNull CalendarUIResource clone();
}
