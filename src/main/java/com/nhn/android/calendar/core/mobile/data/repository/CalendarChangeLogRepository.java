/*
 * Contract for recording insert, update and delete change-log entries for a Calendar; each method
 * reports success as a boolean.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import org.jetbrains.annotations.NotNull;

public interface CalendarChangeLogRepository {

    boolean insertChangeLog(@NotNull Calendar calendar);

    boolean updateChangeLog(@NotNull Calendar calendar);

    boolean deleteChangeLog(@NotNull Calendar calendar);
}
