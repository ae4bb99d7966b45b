/*
 * Draws a one-line section header for the calendar list. A vertically centered row holds padded
 * title text in the theme's header color and shared dimensions. The text is cut off with an
 * ellipsis when it is too long. A private preview renders it in night mode and on a light
 * background.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The caller's modifier styles only the outer row. The text gets its own fixed padding, so any
 * padding the caller adds stacks outside it.
 */
@Composable
internal fun CalendarListItemHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With one line and an ellipsis, the header keeps the same height for any title length.
        Text(
            modifier = Modifier.padding(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.verticalPadding,
            ),
            text = title,
            color = CalendarTheme.calendarColors.headerText,
            fontSize = Dimens.titleFontSize,
            lineHeight = Dimens.titleLineHeight,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    showBackground = true,
)
@Composable
private fun CalendarListItemHeaderPreview() {
    // The header is drawn inside CalendarThemeContent so it has the calendar theme it reads its
    // header color from.
    CalendarThemeContent {
        CalendarListItemHeader(title = "Team Calendar")
    }
}
