/*
 * Pairs one event resource with the rectangle the coordinate computes for it; rect stays null
 * until layout assigns it.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

public class TimeViewItem {
    final UIEventResource resource;
    RectF rect;

    TimeViewItem(@NonNull UIEventResource eventResource) {
        resource = eventResource;
    }

    @NonNull
    DatetimeRange getRange() {
        // Ends one second early, so an event ending at 11:00 and another starting at 11:00 give
        // ranges that do not share the instant 11:00.
        return new DatetimeRange(resource.getStart(), resource.getEnd().clone().addSeconds(-1));
    }

    @Override
    public String toString() {
        return "TimeViewItem{" +
                "rectF=" + rect +
                ", resource=" + resource +
                '}';
    }
}
