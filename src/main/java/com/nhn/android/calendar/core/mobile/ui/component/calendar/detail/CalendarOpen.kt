/*
 * Renders a calendar's public-sharing section in Compose. It shows a labelled switch bound to
 * CalendarOpenProperty.isOpen. When the calendar is open and has a URL, a rounded box below it
 * shows that URL with Copy and Share links. The composable keeps no state of its own: the switch
 * reports changes through onPublicChange, so the caller must update the property before the switch
 * or box changes. Two previews show the open and closed states.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.optionMultiLines2
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The color parameter only tints the switch track; the URL box and the links take their colors
 * from CalendarTheme.
 */
@Composable
fun CalendarOpen(
    calendarOpenProperty: CalendarOpenProperty,
    color: Color,
    modifier: Modifier = Modifier,
    onPublicChange: (Boolean) -> Unit = ::onPublicToggle,
    onCopy: () -> Unit = ::onCopyClick,
    onShare: () -> Unit = ::onShareClick,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // checked comes straight from isOpen, and onCheckedChange hands the new value to
        // onPublicChange without changing anything here.
        optionMultiLines2(
            optionTitle = stringResource(id = R.string.calendar_open),
            optionSubtext = stringResource(id = R.string.calendar_public_description),
            trackColor = color,
            checked = calendarOpenProperty.isOpen,
            onCheckedChange = onPublicChange,
        )
        // The spacer is drawn in both states, so the gap below the switch stays the same when the
        // URL box is hidden.
        Spacer(modifier = Modifier.height(Dimens.optionSpacing))
        // Both conditions are needed: an open calendar with an empty openUrl shows no box, and a
        // closed calendar hides its URL even when one is set.
        if (calendarOpenProperty.isOpen && calendarOpenProperty.openUrl.isNotEmpty()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = CalendarTheme.calendarColors.urlBackground,
                        shape = RoundedCornerShape(Dimens.cornerRadius),
                    ),
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false,
            ) {
                Row(
                    modifier = Modifier.padding(Dimens.contentPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the URL whatever width is left after the spacer and the
                    // links are measured. A long URL is then cut to one line with an ellipsis
                    // instead of pushing Copy and Share out of the row.
                    Text(
                        calendarOpenProperty.openUrl,
                        color = CalendarTheme.calendarColors.urlText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CalendarTheme.calendarTypography.urlTextStyle,
                        modifier = Modifier.weight(1f)
                    )

                    Spacer(modifier = Modifier.width(Dimens.itemSpacing))

                    // Only the two link texts are clickable; a tap anywhere else in the box does
                    // nothing.
                    Text(
                        stringResource(id = R.string.copy),
                        modifier = Modifier.clickableWithOutIndication(onClick = onCopy),
                        color = CalendarTheme.calendarColors.linkText,
                        style = CalendarTheme.calendarTypography.linkTextStyle
                    )
                    EllipseCircle(14.sp, Dimens.ellipseCircleSize)
                    Text(
                        stringResource(id = R.string.menu_public_calendar_share),
                        modifier = Modifier.clickableWithOutIndication(onClick = onShare),
                        color = CalendarTheme.calendarColors.linkText,
                        style = CalendarTheme.calendarTypography.linkTextStyle
                    )
                }
            }
        }
    }
}

/**
 * These defaults do nothing, so a caller that omits a callback gets a switch or link that reacts
 * to no input.
 */
private fun onPublicToggle(checked: Boolean) {
    /* noop */
}

private fun onCopyClick() {
    /* noop */
}

private fun onShareClick() {
    /* noop */
}

@CalendarDefaultPreview
@Composable
private fun CalendarOpenPreview() {
    CalendarThemeContent {
        // With isOpen true and a non-empty URL, the URL box with both links appears.
        CalendarOpen(CalendarOpenProperty(isOpen = true, openUrl = "https://calendar.example/event/123456789"), Color.Red)
    }
}

@CalendarDefaultPreview
@Composable
private fun CalendarOpenOffPreview() {
    CalendarThemeContent {
        // The same URL with isOpen false, so only the switch and the spacer are drawn.
        CalendarOpen(CalendarOpenProperty(isOpen = false, openUrl = "https://calendar.example/event/123456789"), Color.Red)
    }
}
