/*
 * Declares the storage operations the habit domain layer relies on, keyed by schedule ids or habit
 * ids. They read completion info, repeat data, excluded dates and completion counts, and they
 * insert, update or delete habit details. Nullable results mark lookups that may find nothing,
 * while list results are declared non-null.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.model.habit.Habit;
import com.nhn.android.calendar.core.mobile.model.habit.HabitCompletionInfo;
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail;
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HabitRepository {

    @Nullable
    HabitCompletionInfo getCompletionInfo(long scheduleId);

    @Nullable
    SimpleHabitRepeat getSimpleRepeat(long scheduleId);

    int getCompletedCount(long scheduleId, @NotNull LocalDate start, boolean isGoal);

    @NotNull
    List<LocalDate> getExDates(long scheduleId);

    boolean isHabitRegistered(long scheduleId);

    int countCompletionsUntil(long scheduleId, @NotNull ZonedDateTime until);

    int getRepeatCount(long habitId);

    @NotNull
    List<String> getRepeatDays(long habitId);

    /**
     * This is a Kotlin suspend function as seen from Java. The caller passes a Continuation, and
     * the Object returned is either the result or the coroutine suspension marker.
     */
    @Nullable
    Object getHabit(long habitId, @NotNull Continuation<? super Habit> continuation);

    void updateDetails(long habitId, @NotNull List<HabitDetail> details);

    long insertDetail(@NotNull HabitDetail detail);

    int deleteHabitById(long eventId);
}
