/*
 * Contract for the app-wide selected calendar: observed as a StateFlow, replaced by
 * setSelectedCalendar and reset by clear.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface SelectedCalendarHandler {
    @NotNull
    StateFlow<SelectedCalendar> getSelectedCalendar();

    void setSelectedCalendar(@NotNull SelectedCalendar calendar);

    void clear();
}
