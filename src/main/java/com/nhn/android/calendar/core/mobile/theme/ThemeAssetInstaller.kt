/*
 * Installs a theme asset pack from a source into a storage namespace and reports its progress as a
 * Flow of install states for the caller to collect.
 */
package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.mobile.domain.theme.model.ThemeAssetPackSource
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace
import kotlinx.coroutines.flow.Flow

interface ThemeAssetInstaller {
    fun install(
        source: ThemeAssetPackSource,
        namespace: ThemeStorageNamespace,
    ): Flow<ThemeInstallState>
}
