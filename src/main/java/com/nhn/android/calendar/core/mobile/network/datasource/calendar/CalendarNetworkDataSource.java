/*
 * Abstracts sending calendar sort order changes to the network.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.calendar;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarNetworkDataSource {

    /**
     * Suspend call that takes the whole list of sort entries; the continuation resumes with a
     * Boolean result.
     */
    @Nullable
    Object updateSortOrder(
        @NotNull List<CalendarSortOrder> list,
        @NotNull Continuation<? super Boolean> continuation
    );
}
