/*
 * Declares two suspend calls for widget themes: one fetches the list, and the other fetches the
 * details of a single theme by id.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.widget;

import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeDetailResponse;
import com.nhn.android.calendar.core.mobile.network.api.widget.model.response.WidgetThemeListResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetThemeNetworkDataSource {

    @Nullable
    Object getWidgetThemes(@NotNull Continuation<? super WidgetThemeListResponse> continuation);

    /**
     * As with any suspend method seen from Java, the Object return is either the
     * WidgetThemeDetailResponse or the suspension marker.
     */
    @Nullable
    Object getWidgetTheme(
            @NotNull String widgetThemeId,
            @NotNull Continuation<? super WidgetThemeDetailResponse> continuation
    );
}
