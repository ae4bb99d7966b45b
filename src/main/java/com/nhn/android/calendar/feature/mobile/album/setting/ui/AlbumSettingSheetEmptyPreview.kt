/*
 * Previews AlbumSettingSheet inside CalendarThemeContent with a default-constructed
 * AlbumSettingUiState, where no calendars are passed in.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.feature.mobile.album.setting.logic.AlbumSettingUiState
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
@CalendarDefaultPreview
private fun emptyPreview() {
    CalendarThemeContent {
        // Calling AlbumSettingUiState() with no arguments leaves every field, including calendars,
        // at its declared default. The height cap and background match the other sheet previews.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(),
            modifier = Modifier
                .heightIn(max = 852.dp)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
        )
    }
}
