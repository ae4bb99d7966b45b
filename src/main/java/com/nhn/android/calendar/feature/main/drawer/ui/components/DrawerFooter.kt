/*
 * Renders the drawer footer as a section title followed by rows for holidays, lunar dates and
 * solar terms. Each row is a copy of its calendar UI state with a localized name. The holiday and
 * solar-term rows appear only when their state's showCalendar is true, while the lunar row is
 * always drawn. Tapping a row calls a private toggle helper that sends the matching
 * DrawerViewModelEvent with the inverse of the row's visible flag. The footer never changes its
 * own state and redraws only when a new FooterUiState is passed in.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEach
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.main.drawer.ui.model.FooterUiState

@Composable
fun DrawerFooter(
    footerUiState: FooterUiState,
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section header drawn once above the rows, padded 10dp horizontally to line up with each
        // row below it.
        SideMenuSection(
            title = stringResource(id = R.string.holiday_lunar_solar),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            false,
            false,
        )
        // When showCalendar is false this block is skipped, so neither a holiday row nor its click
        // target exists.
        if (footerUiState.holidayCalendarUiState.showCalendar) {
            // copy replaces only the name with the localized title. The visible flag and the other
            // fields are taken from the state unchanged.
            SideMenuItemEach(
                calendarUiState = footerUiState.holidayCalendarUiState.copy(
                    name = stringResource(
                        id = R.string.holiday_visibility_title
                    )
                ),
                modifier = Modifier.padding(horizontal = 10.dp),
                onClick = { onHolidayToggle(onDrawerViewModelEvent, footerUiState) },
            )
        }

        // Unlike the other two rows, the lunar row has no showCalendar check and is always shown.
        SideMenuItemEach(
            calendarUiState = footerUiState.lunarCalendarUiState.copy(
                name = stringResource(
                    id = R.string.lunardate_visibility_title
                )
            ),
            modifier = Modifier.padding(horizontal = 10.dp),
            onClick = { onLunarToggle(onDrawerViewModelEvent, footerUiState) },
        )
        // Same showCalendar gate as the holiday row, applied to the solar-term state.
        if (footerUiState.solarTermCalendarUiState.showCalendar) {
            SideMenuItemEach(
                calendarUiState = footerUiState.solarTermCalendarUiState.copy(
                    name = stringResource(
                        id = R.string.solarterms_visibility_title
                    )
                ),
                modifier = Modifier.padding(horizontal = 10.dp),
                onClick = { onSolarTermToggle(onDrawerViewModelEvent, footerUiState) },
            )
        }
    }
}

/**
 * Sends UpdateHoliday with the opposite of the visible flag in the state the click lambda captured
 * at its last composition. For example, visible true sends visible = false, and the row changes
 * only after a new FooterUiState arrives.
 */
private fun onHolidayToggle(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    state: FooterUiState,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateHoliday(
            visible = !state.holidayCalendarUiState.visible
        )
    )
}

/**
 * Same rule as the holiday row. The new value is the opposite of lunarCalendarUiState.visible.
 */
private fun onLunarToggle(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    state: FooterUiState,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateLunar(
            visible = !state.lunarCalendarUiState.visible
        )
    )
}

/**
 * Same rule. The new value is the opposite of solarTermCalendarUiState.visible.
 */
private fun onSolarTermToggle(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    state: FooterUiState,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateSolarTerm(
            visible = !state.solarTermCalendarUiState.visible
        )
    )
}

/**
 * Takes sample footer state from DrawerDummiesKt and drops every event, so taps do nothing. Unlike
 * DrawerContentPreview, it is not wrapped in CalendarThemeContent.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
fun DrawerFooterPreview() {
    DrawerFooter(
        footerUiState = DrawerDummiesKt.getFooter(),
        onDrawerViewModelEvent = { },
    )
}
