/*
 * Wraps one event for the time grid. The rect stays null until TimeViewCoordinate.layoutColumn
 * assigns it, and getRange builds a fresh range from the raw start and end on every call.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class TimeViewItem {

    final UIEventResource resource;

    RectF rect;

    TimeViewItem(@NonNull UIEventResource resource) {
        this.resource = resource;
    }

    @NonNull DatetimeRange getRange() {
        return new DatetimeRange(resource.getStart(), resource.getEnd());
    }
}
