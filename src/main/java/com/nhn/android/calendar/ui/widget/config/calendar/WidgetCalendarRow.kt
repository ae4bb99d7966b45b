/*
 * Compose row for the widget settings' calendar option, with a title and two labels taken from
 * string resources. All layout is delegated to WidgetDirectSelectionRow. Callers own the selection
 * state and the three click callbacks, and the row only maps them onto that shared component.
 */
package com.nhn.android.calendar.ui.widget.config.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.ui.widget.config.common.WidgetDirectSelectionRow

/**
 * fillMaxWidth is appended after the caller's modifier. mirroringSubText is passed as the suffix
 * and isMirroringEnabled as the enabled flag.
 */
@Composable
fun WidgetCalendarRow(
    isSelected: Boolean,
    selectedCalendarText: String,
    onAppSameClick: () -> Unit,
    onDirectClick: () -> Unit,
    onCalendarClick: () -> Unit,
    modifier: Modifier = Modifier,
    mirroringSubText: String = "",
    isMirroringEnabled: Boolean = true,
) {
    // selected receives the negation of isSelected, so isSelected = true is passed as selected =
    // false and the reverse. Keep this inversion in mind when changing either side.
    WidgetDirectSelectionRow(
        title = stringResource(id = R.string.widget_imagecal_setting_cal),
        firstLabel = stringResource(id = R.string.widget_imagecal_setting_calmirroring),
        secondLabel = stringResource(id = R.string.widget_imagecal_setting_calselect),
        selected = !isSelected,
        selectedValueText = selectedCalendarText,
        onFirstClick = onAppSameClick,
        onSecondClick = onDirectClick,
        onValueClick = onCalendarClick,
        modifier = modifier.fillMaxWidth(),
        suffix = mirroringSubText,
        enabled = isMirroringEnabled,
    )
}

/**
 * Renders the row inside the app theme with isSelected = true and no-op callbacks.
 */
@Preview(name = "WidgetCalendarRow", showBackground = true)
@Composable
private fun WidgetCalendarRowPreview() {
    CalendarThemeContent {
        WidgetCalendarRow(
            isSelected = true,
            selectedCalendarText = "직접 선택",
            onAppSameClick = {},
            onDirectClick = {},
            onCalendarClick = {},
            mirroringSubText = "앱과 동일한 캘린더를 사용합니다.",
        )
    }
}
