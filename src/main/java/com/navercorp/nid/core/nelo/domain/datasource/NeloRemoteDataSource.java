package com.navercorp.nid.core.nelo.domain.datasource;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  Interface definition for sending information related to NELO.
 */
@Keep
public interface NeloRemoteDataSource {

    /**
     * Sends the request body.
     * @param requestBody the {@link RequestBody} to send.
     * @param continuation the {@link Continuation}.
     * @return Unit.
     */
    @Nullable
    Object send (@NotNull final RequestBody requestBody,
                 @NotNull final Continuation<? super Unit> continuation);
}
