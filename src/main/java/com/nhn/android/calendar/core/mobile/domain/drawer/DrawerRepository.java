/*
 * Declares drawer data access: reading calendars as a list of grouped lists, and recording a
 * calendar's open and checked state by id. The reader is deprecated in favor of
 * GetAllCalendarListUseCase and is annotated to run on a worker thread.
 */
package com.nhn.android.calendar.core.mobile.domain.drawer;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DrawerRepository {
    /**
     * Use {@link GetAllCalendarListUseCase}.
     */
    @kotlin.Deprecated(message = "GetAllCalendarListUseCase 사용할 것. 기존 로직 수정 최소화를 위해 유지")
    @WorkerThread
    @NotNull List<List<CalendarCommonResource>> getCalendarLists();

    /**
     * Both flags are always supplied together, so a caller changing only one must pass the current
     * value of the other.
     */
    void updateCalendarState(long calendarId, boolean isOpen, boolean isChecked);
}
