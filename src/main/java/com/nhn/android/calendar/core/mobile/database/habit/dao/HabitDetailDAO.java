/*
 * Declares storage for per-habit detail records keyed by habit id. It covers inserts, listing,
 * existence and count checks, bulk deletion, ex-date strings, and setting completion for one date.
 */
package com.nhn.android.calendar.core.mobile.database.habit.dao;

import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail;

import java.time.LocalDate;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HabitDetailDAO {
    long insert(@NotNull HabitDetail detail);

    @NotNull
    List<HabitDetail> selectByHabitId(long habitId);

    int updateDetail(long habitId, @NotNull LocalDate date, boolean complete, @NotNull String uId);

    boolean exists(long habitId);

    int countDetails(long habitId);

    int deleteByHabitId(long habitId);

    @NotNull
    List<String> selectExDates(long habitId);
}
