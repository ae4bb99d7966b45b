/*
 * Builds the OkHttpClient used for Glide image requests. The client has connect and read timeouts
 * of 15 seconds each, runs a header interceptor on every request, and adds a logging interceptor
 * only in debug builds. Each buildClient call builds a new client and does not reuse an earlier
 * one.
 */
package com.nhn.android.calendar.core.mobile.glide;

import com.nhn.android.calendar.core.config.AppBuildConfig;
import com.nhn.android.calendar.core.network.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmStatic;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class GlideOkHttpClientBuilder {

    @NotNull
    public static final GlideOkHttpClientBuilder INSTANCE = new GlideOkHttpClientBuilder();

    private GlideOkHttpClientBuilder() {
    }

    @JvmStatic
    @NotNull
    public static final OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OkHttpClient.Builder builder2 = builder.connectTimeout(GlideOkHttpClientBuilderKt.CLIENT_TIMEOUT_MILLIS, timeUnit).readTimeout(15000L, TimeUnit.MILLISECONDS);
        builder2.addInterceptor(new GlideHeaderInterceptor());
        // Application interceptors run in the order they are added, so the header interceptor runs
        // before logging and the log shows the request as the header interceptor passed it on.
        if (AppBuildConfig.isDebugBuild()) {
            builder2.addInterceptor(new LoggingInterceptor());
        }
        return builder2.build();
    }
}
