/*
 * Declares a single remote call that takes a user id, an optional ETag and a request body, and
 * emits one LiveOpsApiResult.
 */
package com.navercorp.liveops.core.data.remote;

import com.navercorp.liveops.core.model.LiveOpsApiResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteApiDataSource {

    @NotNull
    public Single<LiveOpsApiResult> callLiveOpsApi(@NotNull String userId,
                                                   @Nullable String eTag,
                                                   @NotNull String body);
}
