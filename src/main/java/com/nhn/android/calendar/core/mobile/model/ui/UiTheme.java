/*
 * Describes the display settings a calendar view reads from its theme: light or custom, color
 * index, schedule type, holiday visibility and weekend day coloring.
 */
package com.nhn.android.calendar.core.mobile.model.ui;

import com.nhn.android.calendar.core.model.schedule.ScheduleType;

import org.jetbrains.annotations.NotNull;

public interface UiTheme {
    boolean isLightTheme();
    boolean isCustomTheme();
    int getColorIndex();
    @NotNull
    ScheduleType getScheduleType();
    boolean isHolidayVisible();
    boolean isSundayRed();
    boolean isSaturdayBlue();

    /**
     * Static fallbacks reporting false for holiday visibility and custom theme, whatever theme is
     * passed.
     */
    public final class DefaultImpls {
        public static boolean isHolidayVisible(@NotNull UiTheme uiTheme) {
            return false;
        }
        public static boolean isCustomTheme(@NotNull UiTheme uiTheme) {
            return false;
        }
    }
}
