/*
 * Previews AlbumSettingSheet inside CalendarThemeContent with a UI state holding the default set
 * of dummy album calendars from createDummyAlbumCalendars.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.feature.mobile.album.setting.logic.AlbumSettingUiState
import com.nhn.android.calendar.feature.mobile.album.setting.logic.createDummyAlbumCalendars
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
@CalendarDefaultPreview
private fun defaultPreview() {
    CalendarThemeContent {
        // The sheet's height is capped at 852 dp and given the theme's neutral default background.
        // The other sheet previews use the same modifier, so only the UI state differs between
        // them.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = createDummyAlbumCalendars()
            ),
            modifier = Modifier
                .heightIn(max = 852.dp)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
        )
    }
}
