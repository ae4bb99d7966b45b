/*
 * Draws a settings-style row with a title, a circular color chip filled with the given color, and
 * a right-arrow icon. The title takes the remaining width through its weight. The chip and the
 * icon keep fixed sizes from Dimens and are centered vertically. The title defaults to the
 * calendar color string resource, but callers can pass another one.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun CalendarCategoryColor(
    modifier: Modifier = Modifier,
    color: Color,
    @StringRes titleRes: Int = R.string.calendar_color_title,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.verticalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f makes the title take all leftover width, so a long title is laid out
            // within that space rather than pushing the chip and arrow off the row.
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.weight(1f),
                color = CalendarTheme.calendarColors.itemTitle,
                style = CalendarTheme.calendarTypography.itemTitle,
            )
            // Padding comes before size, so the chip takes up colorChipSize plus the padding on
            // each side, and only the inner colorChipSize area is painted as a circle.
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(Dimens.colorChipPadding)
                    .size(Dimens.colorChipSize)
                    .background(color = color, shape = CircleShape)
            )
            // Tint is Unspecified so the icon's own colors are drawn unchanged. Its content
            // description is the map view-more accessibility string.
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(Dimens.iconPadding)
                    .size(Dimens.iconSize),
                painter = painterResource(id = CalendarIcons.arrowRightIcon),
                contentDescription = stringResource(id = R.string.accessibility_map_view_more),
                tint = Color.Unspecified,
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
fun CalendarCategoryColorPreview() {
    CalendarThemeContent {

    }
}
