/*
 * Holds annual-event resources per year, each year being a map from a date to that day's list of
 * resources. The lookups and writes are Kotlin suspend functions as Java sees them. Each takes a
 * Continuation and returns Object, which is either the result or the coroutine suspension marker;
 * this is why the returns are @Nullable. getAllResources and clear do not suspend.
 */
package com.nhn.android.calendar.data.util;

import com.nhn.android.calendar.core.model.annual.AnnualEventResource;

import java.time.LocalDate;
import java.time.Year;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnualEventResourceCache {
    @Nullable
    Object getResourcesForDate(@NotNull LocalDate localDate, @NotNull Continuation<? super List<AnnualEventResource>> continuation);

    @Nullable
    Object getYearResources(@NotNull Year year, @NotNull Continuation<? super Map<LocalDate, ? extends List<AnnualEventResource>>> continuation);

    /**
     * Returns the whole per-year map synchronously, outside the suspending API.
     */
    @NotNull
    Map<Year, Map<LocalDate, List<AnnualEventResource>>> getAllResources();

    @Nullable
    Object isYearCached(@NotNull Year year, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object putYearResources(@NotNull Year year, @NotNull Map<LocalDate, ? extends List<AnnualEventResource>> map, @NotNull Continuation<? super Unit> continuation);

    void clear();
}
