/*
 * Declares one suspend call that returns the full retrofit2 Response for a nudge, so callers can
 * check the HTTP status before reading the PepNudgeResponse body.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.pep;

import com.nhn.android.calendar.core.mobile.network.api.pep.model.PepNudgeResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public interface PepNetworkDataSource {

    @Nullable
    Object getNudge(@NotNull Continuation<? super Response<PepNudgeResponse>> continuation);
}
