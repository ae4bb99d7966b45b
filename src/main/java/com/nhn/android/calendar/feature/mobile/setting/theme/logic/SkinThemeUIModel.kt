/*
 * Holds display data for one skin theme in the settings list. Only id and thumbnail URL must be
 * given. Every other field has a default: no previews, an empty name, null creator and dates,
 * unselected, not downloaded, and version zero.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic

import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import java.time.LocalDateTime

data class SkinThemeUIModel(
    val id: String,
    val thumbnailUrl: String,
    val previews: List<String> = emptyList(),
    val name: LangMap = LangMap.empty,
    val creator: LangMap? = null,
    val displayStartDateTime: LocalDateTime? = null,
    val downloadEndDateTime: LocalDateTime? = null,
    val selected: Boolean = false,
    val skinDownloadState: ThemeDownloadState = ThemeDownloadState.NotDownloaded,
    val version: Int = 0,
)
