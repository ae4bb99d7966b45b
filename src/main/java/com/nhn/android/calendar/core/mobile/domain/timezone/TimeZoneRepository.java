/*
 * Declares the time zone operations the use cases depend on: listing zones for a given has string,
 * reading and storing a selected id, a default id, and a single-zone lookup.
 */
package com.nhn.android.calendar.core.mobile.domain.timezone;

import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimeZoneRepository {
    @NotNull
    ArrayList<TimeZoneViewInfo> getTimeZoneList(@NotNull String has);

    @Nullable
    String getTimeZoneId();

    void setTimeZoneId(@Nullable String ti);

    @Nullable
    String getDefaultTimeZoneId();

    @Nullable
    TimeZoneViewInfo getTimeZone(@NotNull String timeZoneId);
}
