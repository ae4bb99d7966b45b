package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import kotlinx.coroutines.flow.Flow

/**
 * Downloads and installs a skin theme or a widget theme by id, reporting the install state.
 */
interface ThemeDownloader {
    fun download(themeId: String): Flow<ThemeInstallState>

    fun downloadWidget(themeId: String): Flow<ThemeInstallState>
}
