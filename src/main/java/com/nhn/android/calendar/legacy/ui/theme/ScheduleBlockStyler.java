/*
 * Contract that turns a non-null UiTheme into a non-null ScheduleBlockStyle for a schedule block.
 */
package com.nhn.android.calendar.legacy.ui.theme;

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme;

import org.jetbrains.annotations.NotNull;

public interface ScheduleBlockStyler {

    @NotNull
    ScheduleBlockStyle createBlockStyle(@NotNull UiTheme theme);
}
