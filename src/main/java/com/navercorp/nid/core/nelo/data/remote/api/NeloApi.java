package com.navercorp.nid.core.nelo.data.remote.api;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *  Interface definition that provides an API to send information related to NELO.
 */
@Keep
public interface NeloApi {

    /**
     *  API interface definition for sending NELO.
     * @param requestBody body object.
     * @param continuation result handler.
     * @return if successful, return Unit.
     */
    @POST("_store")
    @Nullable
    Object send(@Body @NotNull final RequestBody requestBody,
                @NotNull final Continuation<? super Unit> continuation);
}
