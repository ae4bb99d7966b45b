/*
 * Declares one lookup that returns a non-null list of LunarResource entries for a non-null
 * LocalDateRange.
 */
package com.nhn.android.calendar.core.mobile.domain.lunar;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.model.date.LunarResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LunarRepository {

    @NotNull
    List<LunarResource> getLunarResources(@NotNull final LocalDateRange range);
}
