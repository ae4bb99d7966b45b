/*
 * Previews AlbumSettingSheet inside CalendarThemeContent with a single calendar whose name is a
 * long string, while the rest of its state is fixed values.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.feature.mobile.album.setting.logic.AlbumSettingUiState
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
@CalendarDefaultPreview
private fun longNamePreview() {
    CalendarThemeContent {
        // The name is built from a repeated word, so it is much longer than a typical calendar
        // name. It is the only text that varies from the other single-calendar setup.
        val longName = "아주 아주 아주 아주 아주 아주 긴 캘린더 이름"
        // The one CalendarUiState has id 1, SHARED scope, memberSize 2 and categoryColorId 22, and
        // its other fields keep their defaults. The modifier matches the other sheet previews.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = listOf(
                    CalendarUiState(
                        id = 1,
                        name = longName,
                        categoryColorId = 22,
                        calendarScope = CalendarScope.SHARED,
                        memberSize = 2,
                    )
                )
            ),
            modifier = Modifier
                .heightIn(max = 852.dp)
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
        )
    }
}
