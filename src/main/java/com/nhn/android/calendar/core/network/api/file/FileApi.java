/*
 * Retrofit declaration of one streaming GET download whose absolute address comes from the url
 * argument instead of the base URL. Retrofit skips header arguments that are null, so only the
 * user agent is always sent. The body is streamed, so the caller must read and close it.
 */
package com.nhn.android.calendar.core.network.api.file;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {
    @Streaming
    @GET
    @Nullable
    Object download(
            @Header("Cookie") @Nullable String cookie,
            @Header("User-Agent") @NotNull String userAgent,
            @Header("NaverAppInfo") @Nullable String naverAppInfo,
            @Header("x-cal-uid") @Nullable String uid,
            @Header("x-cal-cid") @Nullable String cid,
            @Header("x-cal-icaluid") @Nullable String icaluid,
            @NotNull @Url String url,
            @NotNull Continuation<? super ResponseBody> continuation
    );
}
