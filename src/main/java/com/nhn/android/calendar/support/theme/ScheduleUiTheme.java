/*
 * Defines the color contract for drawing schedules in one calendar view: each implementation maps
 * a schedule to its background, text and category colors. The default getDateColor builds a new
 * ScheduleUiThemeColor from getContext on every call, so Sundays and holidays take the holiday
 * text color in every view.
 */
package com.nhn.android.calendar.support.theme;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public interface ScheduleUiTheme {
    @ColorInt
    int getBackgroundColor(UIEventResource schedule);

    @ColorInt
    int getTextColor(UIEventResource schedule);

    @ColorInt
    int getCategoryColor(UIEventResource schedule);

    @ColorInt
    default int getDateColor(Datetime datetime) {
        return ScheduleUiThemeColor.create(getContext()).getDateTextColor(datetime);
    }

    @ColorInt
    int getComponentColorWithWhiteBackground(int categoryColorId);

    Context getContext();
}
