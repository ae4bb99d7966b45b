/*
 * Declares a cache of schedule lists keyed by LocalDate: put stores one day's
 * SimpleScheduleResource list, contains and get read a single day, getAll returns the whole map,
 * and clear empties it.
 */
package com.nhn.android.calendar.core.mobile.domain.month;

import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface MonthResourceCache {

    @NotNull
    Map<LocalDate, List<SimpleScheduleResource>> getAll();

    void put(@NotNull LocalDate localDate, @NotNull List<SimpleScheduleResource> scheduleResources);

    boolean contains(@NotNull LocalDate localDate);

    void clear();

    @NotNull
    List<SimpleScheduleResource> get(@NotNull LocalDate localDate);
}
