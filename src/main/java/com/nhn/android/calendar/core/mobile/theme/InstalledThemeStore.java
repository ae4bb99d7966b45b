/*
 * Contract for looking up and removing locally installed themes by id. isInstalled also takes a
 * version, and findTheme returns null when no theme matches.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.theme.model.InstalledTheme;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InstalledThemeStore {

    @NotNull
    List<InstalledTheme> getInstalledThemes();

    @Nullable
    InstalledTheme findTheme(@NotNull String themeId);

    boolean isInstalled(@NotNull String themeId, int version);

    void remove(@NotNull String themeId);
}
