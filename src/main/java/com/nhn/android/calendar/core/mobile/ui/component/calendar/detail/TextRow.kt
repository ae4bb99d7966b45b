/*
 * Draws one tappable row with a primary label on the left that takes all spare width and a smaller
 * secondary caption pinned to the right. A tap anywhere in the content area calls the caller's
 * onClick. The preview renders only the theme wrapper.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Both texts are shown as given. onClick fires through clickableWithOutIndication, so the row has
 * no pressed feedback of its own.
 */
@Composable
fun TextRow(
    startText: String,
    endText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(
                vertical = Dimens.verticalPadding,
                horizontal = 0.dp,
            )
            .clickableWithOutIndication {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weighted children are measured after unweighted ones, so endText gets its full width
        // first. startText then fills what is left and wraps or shrinks when space runs short.
        Text(
            modifier = Modifier
                .padding(top = Dimens.spacing)
                .weight(1f),
            text = startText,
            style = CalendarTheme.calendarTypography.body,
            color = CalendarTheme.calendarColors.textPrimary,
        )
        // This text has no weight, so it keeps its natural width and sits at the trailing edge.
        Text(
            modifier = Modifier
                .padding(top = Dimens.spacing),
            text = endText,
            style = CalendarTheme.calendarTypography.caption,
            color = CalendarTheme.calendarColors.textSecondary,
        )
    }
}

@Preview
@Composable
fun TextRowPreview() {
    // The theme body is empty, so the preview shows no TextRow.
    CalendarThemeContent {

    }
}
