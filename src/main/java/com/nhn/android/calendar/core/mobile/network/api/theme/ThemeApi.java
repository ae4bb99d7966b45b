/*
 * Declares Retrofit endpoints for the theme list and for one theme's detail; the trailing
 * Continuation makes each a coroutine suspend call, so the Object result is either the parsed
 * response or a suspension marker.
 */
package com.nhn.android.calendar.core.mobile.network.api.theme;

import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeDetailResponse;
import com.nhn.android.calendar.core.mobile.network.api.theme.model.response.ThemeListResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ThemeApi {

    @GET("app/v1/themes")
    @Nullable
    Object getThemes(@NotNull Continuation<? super ThemeListResponse> continuation);

    @GET("app/v1/themes/{themeId}")
    @Nullable
    Object getTheme(
        @NotNull @Path("themeId") String themeId,
        @NotNull Continuation<? super ThemeDetailResponse> continuation
    );
}
