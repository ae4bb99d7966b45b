/*
 * Declares the queries that return a Cursor of schedules for a date span. They filter either by
 * calendar ids and a Google-sync flag, or by excluded schedule ids and a time zone.
 */
package com.nhn.android.calendar.legacy.database.cursor;

import android.database.Cursor;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.legacy.datetime.Datetime;

import java.time.LocalDate;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleCursorLoader {

    /**
     * May return null; exceptionScheduleId lists schedule ids to leave out of the result.
     */
    @Nullable
    Cursor queryByRange(@NotNull LocalDateRange range, @NotNull String timeZoneId, @NotNull ArrayList<Integer> exceptionScheduleId);

    /**
     * The only query here declared to return a non-null Cursor.
     */
    @NotNull
    Cursor queryByLocalDates(
            @NotNull LocalDate start,
            @NotNull LocalDate end,
            @NotNull ArrayList<Long> calendarIds,
            boolean isSyncedToGoogle
    );

    /**
     * Takes the same inputs as queryByDatetimeRange but puts the flag before the id list, so check
     * argument order at each call site.
     */
    @Nullable
    Cursor queryByDatetimes(
            @NotNull Datetime start,
            @NotNull Datetime end,
            boolean isSyncedToGoogle,
            @NotNull ArrayList<Long> calendarIds
    );

    @Nullable
    Cursor queryByDatetimeRange(
            @NotNull Datetime start,
            @NotNull Datetime end,
            @NotNull ArrayList<Long> calendarIds,
            boolean isSyncedToGoogle
    );

    /**
     * Turns a where clause into a full query string, or returns null.
     */
    @Nullable
    String buildQuery(@NotNull String whereClause);

    @Nullable
    Cursor queryLocalDatesFiltered(
            @NotNull LocalDate start,
            @NotNull LocalDate end,
            boolean isSyncedToGoogle,
            @NotNull ArrayList<Long> calendarIds
    );
}
