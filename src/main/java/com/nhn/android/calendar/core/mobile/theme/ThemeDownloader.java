/*
 * Contract for fetching a theme, or a widget theme, by id. The install state is reported through
 * the returned Flow.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ThemeDownloader {

    @NotNull
    Flow<ThemeInstallState> download(@NotNull String themeId);

    @NotNull
    Flow<ThemeInstallState> downloadWidget(@NotNull String themeId);
}
