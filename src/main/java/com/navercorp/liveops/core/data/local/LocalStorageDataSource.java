/*
 * Declares reactive storage for one LiveOpsContainer: put emits a DataSaveResult wrapping it, get
 * emits a DataResult, and remove completes without a value, all through RxJava types.
 */
package com.navercorp.liveops.core.data.local;

import com.navercorp.liveops.core.model.DataResult;
import com.navercorp.liveops.core.model.DataSaveResult;
import com.navercorp.liveops.core.model.LiveOpsContainer;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface LocalStorageDataSource {

    @NotNull
    public Single<DataSaveResult<LiveOpsContainer>> put(
            @NotNull LiveOpsContainer containerToSave);

    @NotNull
    public Single<DataResult<LiveOpsContainer>> get();

    @NotNull
    public Completable remove();
}
