/*
 * Declares access to to-do calendars: a sync flag, a default calendar that may be null, a Flow
 * observing one calendar by id, and a setting update by mask.
 */
package com.nhn.android.calendar.core.mobile.domain.todo.repository;

import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TodoCalendarRepository {
    boolean isSyncEnabled();

    @Nullable
    TodoCalendarResource getDefault();

    @NotNull
    Flow<TodoCalendarResource> observeCalendar(long calendarId);

    void updateCalendarSetting(long calendarId, int settingMask);
}
