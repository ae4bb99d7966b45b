/*
 * Read interface that schedule views use for one displayed event: identity, calendar and color,
 * text, creation and update times, and the drawn start and end beside the original ones, plus
 * status flags. setStart and setEnd are its only mutators, and clone is narrowed to return this
 * type.
 */
package com.nhn.android.calendar.ui.schedule;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;

public interface UIEventResource extends Cloneable {

    UIEventResource clone();

    long getKey();

    long getCalendarId();

    int getCategoryColorId();

    String getContent();

    @Nullable
    Datetime getCreate();

    Datetime getLastUpdateDate();

    Datetime getEnd();

    EventDateType getDateType();

    Datetime getOriginEnd();

    Datetime getOriginStart();

    String getPlace();

    int getStickerId();

    Datetime getStart();

    ScheduleType getType();

    boolean isCompleted();

    boolean isDays();

    boolean isSubject();

    boolean isWait();

    void setEnd(Datetime datetime);

    void setStart(Datetime datetime);

}
