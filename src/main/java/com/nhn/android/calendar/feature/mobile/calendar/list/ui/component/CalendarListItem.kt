/*
 * Renders one calendar row in a calendar list, plus design-time previews fed by fixed sample
 * states. The row reads everything from a CalendarListItemUiState: a color dot from its color
 * resource, its display name, and share or public icons from its two flags. The isSortMode flag
 * switches the row between a clickable state with a trailing arrow and a non-clickable state with
 * an optional sort handle. Clicking hands the same state object back to the caller through
 * onItemClick.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.list.R

/**
 * Lays out color dot, name block and trailing icon in one row. In sort mode, clicks are disabled
 * and no ripple is shown either way, so the caller can reuse the row for reordering without firing
 * navigation.
 */
@Composable
internal fun CalendarListItem(
    modifier: Modifier = Modifier,
    calendarListItemUiState: CalendarListItemUiState,
    isSortMode: Boolean = false,
    hasSortIcon: Boolean = false,
    onItemClick: (CalendarListItemUiState) -> Unit = {},
) {
    val context = LocalContext.current
    // Turns the color resource id into a packed ARGB Int through the current Context; the Canvas
    // below wraps it in a Compose Color.
    val color = ContextCompat.getColor(context, calendarListItemUiState.calendarColorRes)
    Row(
        modifier = modifier
            .padding(
                start = Dimens.listItemStartPadding,
                end = Dimens.listItemEndPadding,
            )
            .clickableWithOutIndication(
                enabled = !isSortMode,
                onClick = { onItemClick(calendarListItemUiState) },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Half the smaller side is the radius, so the circle fills the square box: a 12.dp box
        // gives a radius of 6.dp in pixels.
        Canvas(modifier = Modifier.size(12.dp)) {
            drawCircle(
                color = Color(color),
                radius = this.size.minDimension / 2,
            )
        }
        Spacer(Modifier.width(Dimens.colorCircleSpacing))
        // Taking weight(1f) makes this inner row absorb all leftover width, which keeps the
        // trailing arrow or sort handle pinned to the right edge. The end padding of 18.dp
        // separates it from that icon.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f, fill = false) the text only takes the width its content needs, so
            // the icons sit right after a short name. It is still capped at the remaining width,
            // so a long name is cut to one line with an ellipsis and does not push the icons out.
            Text(
                text = calendarListItemUiState.getDisplayName(context).replaceLineBreaks(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, fill = false),
                color = colorResource(id = R.color.theme_date),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The gap is added only when at least one icon follows, so a plain calendar has no
            // stray space after its name.
            if (calendarListItemUiState.isSharedNotExternal || calendarListItemUiState.isOpenedNotExternal) {
                Spacer(Modifier.width(Dimens.sharedIconSpacing))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = Dimens.iconSpacing),
            ) {
                // Both icons can show together, and spacedBy puts iconSpacing between them. When
                // both flags are false this row is empty and takes no width.
                if (calendarListItemUiState.isSharedNotExternal) AppIcon(CalendarIcons.calShareIcon)
                if (calendarListItemUiState.isOpenedNotExternal) AppIcon(CalendarIcons.calPublicIcon)
            }
        }
        // There are three outcomes. In sort mode with hasSortIcon, a sort handle is shown. In sort
        // mode without it, nothing is drawn. Outside sort mode, a right arrow is shown.
        // Color.Unspecified keeps each drawable's own colors.
        if (isSortMode) {
            if (hasSortIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sort),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Each preview wraps one fixture in CalendarThemeContent, so colors and resources resolve as they
 * do in the app.
 */
@CalendarDefaultPreview
@Composable
fun previewDefaultCalendar() {
    CalendarThemeContent {
        CalendarListItem(
            calendarListItemUiState = sharedItem,
            isSortMode = false,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun previewLongNameSharedCalendar() {
    CalendarThemeContent {
        CalendarListItem(calendarListItemUiState = longNameShared)
    }
}

@CalendarDefaultPreview
@Composable
fun previewLongNamePublicCalendar() {
    CalendarThemeContent {
        CalendarListItem(calendarListItemUiState = longNamePublic)
    }
}

/**
 * Shows the sort-mode layout, with the handle visible and clicks disabled.
 */
@CalendarDefaultPreview
@Composable
fun previewSortedCalendar() {
    CalendarThemeContent {
        CalendarListItem(
            calendarListItemUiState = sharedItem,
            isSortMode = true,
            hasSortIcon = true,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun previewSharedPublicCalendar() {
    CalendarThemeContent {
        CalendarListItem(calendarListItemUiState = sharedOpenItem)
    }
}

@CalendarDefaultPreview
@Composable
fun previewSharedSubscribedCalendar() {
    CalendarThemeContent {
        CalendarListItem(calendarListItemUiState = subscribedItem)
    }
}

@CalendarDefaultPreview
@Composable
fun previewSubscribedCalendar() {
    CalendarThemeContent {
        CalendarListItem(calendarListItemUiState = subscriptionItem)
    }
}

/**
 * Every fixture uses categoryColorId 5 and differs only in name length and the subscribe, shared
 * and opened flags. This lets the previews isolate the layout effect of each flag.
 */
private val sharedItem = CalendarListItemUiState(
    calendarName = "신나는 팀",
    categoryColorId = 5,
    isSubscribeCalendar = false,
    isShared = true,
    isOpened = false,
)

private val sharedOpenItem = CalendarListItemUiState(
    calendarName = "신나는 팀",
    categoryColorId = 5,
    isSubscribeCalendar = false,
    isShared = true,
    isOpened = true,
)

private val longNameShared = CalendarListItemUiState(
    calendarName = "가나다라마바사아자차카파",
    categoryColorId = 5,
    isSubscribeCalendar = false,
    isShared = true,
    isOpened = false,
)

/**
 * Combines a long name with only the public icon, so the ellipsis is checked next to a single
 * trailing icon.
 */
private val longNamePublic = CalendarListItemUiState(
    calendarName = "가나다라마바사아자차카파",
    categoryColorId = 5,
    isSubscribeCalendar = false,
    isShared = false,
    isOpened = true,
)

private val subscribedItem = CalendarListItemUiState(
    calendarName = "가나다",
    categoryColorId = 5,
    isSubscribeCalendar = true,
    isShared = false,
    isOpened = false,
)

private val subscriptionItem = CalendarListItemUiState(
    calendarName = "가나다",
    categoryColorId = 5,
    isSubscribeCalendar = true,
    isShared = false,
    isOpened = false,
)
