/*
 * Declares a suspending GET for the nudge endpoint. The Response wrapper leaves status checks to
 * the caller, since a non-2xx reply does not throw.
 */
package com.nhn.android.calendar.core.mobile.network.api.pep;

import com.nhn.android.calendar.core.mobile.network.api.pep.model.PepNudgeResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PepApi {

    @Nullable
    @GET("/api/agent/nudge")
    Object getNudge(@NotNull Continuation<? super Response<PepNudgeResponse>> continuation);
}
