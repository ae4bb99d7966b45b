/*
 * Retrofit suspend endpoint that sends a GET with a naverId query parameter to trigger a daily
 * notification test.
 */
package com.nhn.android.calendar.core.network.api.alarm;

import com.nhn.android.calendar.core.network.api.alarm.model.SantaDailyNotiTestResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SantaDailyNotiTestApi {

    @GET("/api/calendarsanta/noti/daily/test")
    @Nullable
    Object sendDailyNotiTest(@Query("naverId") @NotNull String naverId, @NotNull Continuation<? super Response<SantaDailyNotiTestResponse>> $completion);
}
