/*
 * Reads the repeat exceptions of a schedule by its id, either as wear model objects or as
 * exception dates. Both methods are declared to return non-null lists, and in getExceptionDates
 * only zoneId may be null.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat;

import com.nhn.android.calendar.core.model.wear.WearRepeatException;

import java.time.ZoneId;
import java.time.temporal.Temporal;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RepeatExceptionRepository {

    @NotNull
    List<WearRepeatException> getRepeatExceptions(long scheduleId);

    @NotNull
    List<Temporal> getExceptionDates(
            long scheduleId,
            boolean isAllDay,
            @NotNull Temporal baseStartTemporal,
            @Nullable ZoneId zoneId
    );
}
