/*
 * Draws one tappable row of a floating-action menu: a tinted icon, a gap, then a title that can be
 * followed by a small circular "new" dot. MenuRow lays out these parts, and the private NewBadge
 * draws the dot only when showNewBadge is true. A preview renders the row inside the calendar
 * theme.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * Shared spacing values, internal so other files in this module can match the row's layout.
 */
internal val horizontalPadding = 18.dp
internal val verticalPadding = 10.dp
internal val minWidth = 160.dp
internal val iconSpacing = 8.dp

@Composable
internal fun MenuRow(
    title: String,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    showNewBadge: Boolean = false,
) {
    // The click modifier comes before widthIn and padding, so the tap area covers the whole padded
    // row of at least 160dp, not just the icon and text.
    Row(
        modifier = modifier
            .clickableWithOutIndication(
                onClick = onClick,
                onClickLabel = contentDescription,
            )
            .widthIn(min = minWidth)
            .padding(horizontal = horizontalPadding)
            .padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null description, so accessibility services skip it and read only the
        // title text.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = imageVector,
            contentDescription = null,
            tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        )

        HSpacer(iconSpacing)

        // The inner Row places the badge right after the end of the title, not at the far edge of
        // the outer row.
        Row {
            Text(
                text = title,
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                style = BonUiTheme.typoScheme.labelXsmall500,
            )
            if (showNewBadge) {
                // The start padding separates the dot from the text, and the top padding moves it
                // down from the top of the text line.
                NewBadge(modifier = Modifier.padding(start = 4.dp, top = 3.dp))
            }
        }
    }
}

@Composable
private fun NewBadge(modifier: Modifier = Modifier) {
    // The Spacer has no content, so the circle-shaped background alone draws a 4dp filled dot.
    Spacer(
        modifier = modifier
            .size(4.dp)
            .background(
                colorResource(R.color.theme_legal_holiday),
                CircleShape,
            )
            .clip(CircleShape),
    )
}

/**
 * The preview uses the default no-op onClick and no badge.
 */
@Preview(showBackground = true)
@Composable
private fun MenuRowPreview() {
    CalendarThemeContent {
        MenuRow(
            title = stringResource(id = R.string.fab_menu_event),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_write_note_16),
        )
    }
}
