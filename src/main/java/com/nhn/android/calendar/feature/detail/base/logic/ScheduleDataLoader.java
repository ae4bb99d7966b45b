/*
 * Declares the loading side of the schedule detail screen: fetching a schedule by id, linking the
 * delegate that receives the results, and reacting to a load request for a named file.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import android.os.Bundle;

import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument;
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleDataLoader {

    /**
     * refreshFields may be null, while argument is always required.
     */
    void loadSchedule(long scheduleId, @Nullable List<? extends RefreshField> refreshFields, @NotNull ScheduleDetailArgument argument);

    void bindLoaderDelegate(@NotNull ScheduleDetailViewModelDelegate delegate);

    void onLoadRequested(@Nullable String fileName, @Nullable Bundle bundle);
}
