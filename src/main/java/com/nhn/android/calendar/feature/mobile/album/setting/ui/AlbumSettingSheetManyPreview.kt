/*
 * Previews AlbumSettingSheet inside CalendarThemeContent with ten dummy calendars, passing an
 * explicit count of 10 to createDummyAlbumCalendars instead of using its default.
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
private fun manyPreview() {
    CalendarThemeContent {
        // The 852 dp height cap and neutral background are the same as in the other sheet
        // previews. Only the calendar count differs from the default preview.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(calendars = createDummyAlbumCalendars(10)),
            modifier = Modifier
                .heightIn(max = 852.dp)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
        )
    }
}
