/*
 * A contract for a stored timetable on/off flag, written as Kotlin suspend functions. From Java,
 * each method takes a Continuation and returns either its value or a suspension marker, with the
 * value then delivered later through the continuation.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimetablePreference {
    @Nullable
    Object setTimetableEnabled(boolean enabled, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object isTimetableEnabled(@NotNull Continuation<? super Boolean> continuation);
}
