/*
 * Declares timetable storage: saving a timetable, finding one by id, counting timetables overall
 * or per calendar, and observing them as a Flow.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.repository;

import com.nhn.android.calendar.core.mobile.model.timetable.TimetableResource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimetableRepository {

    int saveTimetable(@NotNull TimetableResource resource);

    @Nullable
    TimetableResource findTimetableById(long timetableId);

    /**
     * Suspend function that completes with Unit, so only the Continuation carries its result type.
     */
    @Nullable
    Object updateTimetableVisibility(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<TimetableResource> observeTimetables(long calendarId);

    int getTimetableCount();

    int countTimetables(long calendarId);
}
