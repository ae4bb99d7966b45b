/*
 * Callbacks from the hour grid: short or long taps on an event, taps on empty space, and changes
 * to an event's checked state.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import org.jetbrains.annotations.NotNull;

public interface TimeViewItemClickListener {
    void onEventClick(@NotNull UIEventResource eventResource, boolean isShortClick);

    void onEventLongClick(@NotNull UIEventResource eventResource);

    void onEmptySpaceClick();

    void onEventCheckChanged(@NotNull UIEventResource eventResource, boolean isChecked);
}
