/*
 * Previews AlbumSettingSheet inside CalendarThemeContent with the default dummy calendars, each
 * switched to not visible.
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
private fun unselectedPreview() {
    CalendarThemeContent {
        // copy keeps every other field of each dummy calendar and sets visible to false. The list
        // holds the same calendars as the default preview, with none of them visible.
        val calendars = createDummyAlbumCalendars().map {
            it.copy(visible = false)
        }

        // The height cap and background match the other sheet previews.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(calendars = calendars),
            modifier = Modifier
                .heightIn(max = 852.dp)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
        )
    }
}
