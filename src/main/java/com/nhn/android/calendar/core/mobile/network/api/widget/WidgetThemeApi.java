/*
 * Declares Retrofit suspend endpoints for widget themes: the full list, and the detail of one
 * theme whose id fills the {themeId} path segment.
 */
package com.nhn.android.calendar.core.mobile.network.api.widget;

import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse;
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeListResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WidgetThemeApi {

    @GET("app/v1/theme-widgets")
    @Nullable
    Object getWidgetThemes(@NotNull Continuation<? super WidgetThemeListResponse> continuation);

    /**
     * Example: themeId "7" requests app/v1/theme-widgets/7 relative to the base URL, and the
     * continuation resumes with the parsed detail.
     */
    @GET("app/v1/theme-widgets/{themeId}")
    @Nullable
    Object getWidgetTheme(
        @NotNull @Path("themeId") String themeId,
        @NotNull Continuation<? super WidgetThemeDetailResponse> continuation
    );
}
