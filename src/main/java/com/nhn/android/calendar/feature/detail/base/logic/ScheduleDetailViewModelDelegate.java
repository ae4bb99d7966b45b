/*
 * Combines the loader, updater, local file upload contract and the other interfaces it extends
 * into one delegate type, so a single object serves both the loading and the editing sides of the
 * schedule detail screen. It adds accessors for the schedule's authority, id, type and UI data,
 * plus LiveData streams for the UI data, the saving state and check results.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority;
import com.nhn.android.calendar.domain.event.CheckScheduleUiDataUseCase;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNds;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNdsProvider;
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData;
import com.nhn.android.calendar.legacy.ui.base.ViewModelDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleDetailViewModelDelegate extends ScheduleDataLoader, ScheduleLocalUploadFileManager, ScheduleDetailNds, ScheduleDetailNdsProvider, ScheduleDataUpdater, ViewModelDelegate {

    @NotNull
    ScheduleAuthority getAuthority();

    @NotNull
    MutableLiveData<ScheduleUiData> getScheduleUiDataLiveData();

    @Nullable
    ScheduleUiData getScheduleUiData();

    /**
     * Accepts null, matching the nullable getters for the same data.
     */
    void setScheduleUiData(@Nullable ScheduleUiData data);

    @Nullable
    ScheduleUiData getCurrentScheduleUiData();

    @NotNull
    MutableLiveData<Boolean> getSavingLiveData();

    @NotNull
    MutableLiveData<CheckScheduleUiDataUseCase.Result> getResultLiveData();

    @NotNull
    String getScheduleId();

    int getScheduleType();

    @Nullable
    ScheduleUiData value();

}
