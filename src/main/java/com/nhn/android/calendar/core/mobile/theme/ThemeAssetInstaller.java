/*
 * Contract for installing a theme asset pack into a given storage namespace. The installation
 * state is reported as a Flow of ThemeInstallState values for the caller to collect.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPackSource;
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState;
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ThemeAssetInstaller {

    @NotNull
    Flow<ThemeInstallState> install(
            @NotNull ThemeAssetPackSource assetPackSource,
            @NotNull ThemeStorageNamespace storageNamespace
    );
}
