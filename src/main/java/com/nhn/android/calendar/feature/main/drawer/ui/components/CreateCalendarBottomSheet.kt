/*
 * Builds and opens a bottom sheet offering two ways to create a calendar, personal or shared.
 * showCreateCalendarBottomSheet hands the sheet state a custom item that renders
 * CreateCalendarSheetContent, then makes the sheet visible. The content only forwards each button
 * tap to one of the caller's two callbacks. The preview functions render the same content with
 * no-op callbacks at three widths.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState

@Composable
private fun CreateCalendarSheetContent(
    onCreatePrivateCalendar: () -> Unit,
    onCreateShareCalendar: () -> Unit,
) {
    // Centers the title and both create buttons, with the theme's horizontal padding on each side.
    // Nothing in this function dismisses the sheet, so a tap only runs the matching callback.
    Column(horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
    ) {
        // Fixed gaps set the rhythm: 12 dp above the title, 20 dp before the first button, 12 dp
        // between buttons and 20 dp after the last one.
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.create_calendar_title),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelLarge700,
        )
        Spacer(modifier = Modifier.height(20.dp))

        ButtonCalendarCreate(
            icon = R.drawable.img_create_calendar_personal,
            title = stringResource(id = R.string.personal_calendar),
            description = stringResource(id = R.string.create_personal_calendar_description),
            onClick = onCreatePrivateCalendar,
        )

        Spacer(modifier = Modifier.height(12.dp))

        ButtonCalendarCreate(
            icon = R.drawable.img_create_calendar_share,
            title = stringResource(id = R.string.shared_calendar),
            description = stringResource(id = R.string.create_shared_calendar_description),
            onClick = onCreateShareCalendar,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Each preview passes a fixed widthDp, one per width class, to check that the full-width column
 * scales from 360 to 900 dp.
 */
@Composable
@Preview(name = "Compact (<600dp)", widthDp = 360)
private fun CreateCalendarSheetContentCompactPreview() {
    CreateCalendarSheetContentPreview()
}

@Composable
@Preview(name = "Medium (<840dp)", widthDp = 720)
private fun CreateCalendarSheetContentMediumPreview() {
    CreateCalendarSheetContentPreview()
}

@Composable
@Preview(name = "Expanded (>=840dp)", widthDp = 900)
private fun CreateCalendarSheetContentExpandedPreview() {
    CreateCalendarSheetContentPreview()
}

/**
 * CalendarPreviewTheme supplies the theme that the content reads its colors, typography and
 * padding from.
 */
@Composable
private fun CreateCalendarSheetContentPreview() {
    CalendarPreviewTheme {
        CreateCalendarSheetContent(
            onCreatePrivateCalendar = {},
            onCreateShareCalendar = {},
        )
    }
}

fun showCreateCalendarBottomSheet(
    sheetState: CalendarSheetState,
    onCreatePrivateCalendar: () -> Unit,
    onCreateShareCalendar: () -> Unit,
) {

    // The custom item is registered before show() is called, so the sheet opens with this content.
    // The lambda captures the callbacks passed in here.
    sheetState.showCustom(
        CalendarSheetItem.Custom{
            CreateCalendarSheetContent(
                onCreatePrivateCalendar = onCreatePrivateCalendar,
                onCreateShareCalendar = onCreateShareCalendar
            )
        }
    )
    sheetState.show()
}
