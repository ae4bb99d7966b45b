/*
 * Builds the rows of the side drawer's calendar list in Jetpack Compose: one row for the
 * all-calendars entry and one for each single calendar. The public entry points put their content
 * into the shared SideMenuItemRow, which sets the row's height, rounded clip, selected background
 * and click semantics. Each calendar row has three callbacks: onClick for the whole row,
 * onSecondaryClick for the visibility checkbox, and onTertiaryClick to dismiss the coach mark. The
 * CalendarUiState overload turns the model into plain values and hands them to the value-based
 * overload, which draws everything.
 */
@file:JvmName("SideMenuItemKt")

package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.linkify
import com.nhn.android.calendar.core.compose.common.extension.noRippleClickable
import com.nhn.android.calendar.core.compose.common.extension.toPx
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconCalendarAll20SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeLayout
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.main.drawer.ui.model.CalendarUiState

/**
 * Row for the all-calendars entry: a fixed calendar icon followed by the label. It is always
 * clickable, and only the label's weight shows whether it is selected.
 */
@Composable
fun SideMenuItemAll(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {
    SideMenuItemRow(
        isSelected = isSelected,
        onClick = onClick,
        modifier = modifier,
        isClickable = true,
    ) {
        CalendarIcon()
        SideMenuItemLabel(text = text, style = labelStyleFor(isSelected))
    }
}

/**
 * Previews the all-calendars row in its default, unselected state.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuItemAllPreview() {
    ThemeLayout {
        SideMenuItemAll(text = "전체")
    }
}

/**
 * Maps a CalendarUiState onto the value-based SideMenuItemEach. The sharing, subscription and
 * visibility flags become the opened, member and checked markers. With the default newCalendarId
 * of -1L, the new dot appears only if the calendar's id is itself -1.
 */
@Composable
fun SideMenuItemEach(
    calendarUiState: CalendarUiState,
    modifier: Modifier = Modifier,
    newCalendarId: Long = -1L,
    useDisplayName: Boolean = true,
    showArrow: Boolean = false,
    isClickable: Boolean = true,
    isSelected: Boolean = false,
    hasCoachMark: Boolean = false,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
) {
    // A Context is needed because the background colour and display name are taken from the state
    // through context-based calls.
    val context = LocalContext.current
    val checkColor = colorResource(calendarUiState.checkColorRes)
    val calendarColor = calendarUiState.backgroundColor(context)
    // useDisplayName picks between displayName(context) and the raw name field, so callers can
    // show the unformatted name.
    val label = if (useDisplayName) {
        calendarUiState.displayName(context)
    } else {
        calendarUiState.name
    }
    val isDisplayed = calendarUiState.isDisplayed
    val isSubscribedCalendar = calendarUiState.isSubscribedCalendar
    val isShared = calendarUiState.isShared

    SideMenuItemEach(
        text = label,
        color1 = calendarColor,
        color2 = checkColor,
        modifier = modifier,
        isChecked = isDisplayed,
        isClickable = isClickable,
        isSelected = isSelected,
        showArrow = showArrow,
        // the new dot marks the calendar whose id matches newCalendarId
        hasNew = calendarUiState.calendarId == newCalendarId,
        isOpenedFlag = isShared,
        isMember = isSubscribedCalendar,
        hasCoachMark = hasCoachMark,
        onClick = onClick,
        onSecondaryClick = onSecondaryClick,
        onTertiaryClick = onTertiaryClick,
    )
}

@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview() {
    ThemeLayout {
        SideMenuItemEach(
            text = "일정 이름",
            color1 = Color.Blue,
            color2 = Color.White,
            isMember = true,
        )
    }
}

/**
 * Single-line label shared by both row kinds. Text that is too long is cut with an ellipsis, and
 * the colour does not change with selection.
 */
@Composable
private fun SideMenuItemLabel(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // The text goes through linkify() before display, so the shown value may differ from the plain
    // string passed in.
    Text(
        text = text.linkify(),
        style = style,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
    )
}

/**
 * Shared row frame: 40dp tall, full width, clipped to 6dp corners, and filled with the raised
 * background only while selected. The content lambda runs in RowScope, so children can use
 * weight().
 */
@Composable
private fun SideMenuItemRow(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    clickLabel: String = "선택",
    content: @Composable RowScope.() -> Unit,
) {
    // Transparent when not selected, so the row looks the same as the drawer behind it.
    val backgroundColor = if (isSelected) {
        BonUiTheme.colorScheme.green.neutral.background.raised.`1a`
    } else {
        Color.Transparent
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .then(
                if (isClickable) {
                    // Click handling and the merged semantics are added only when isClickable is
                    // true. A non-clickable row gets no click action and no selected-state
                    // description.
                    Modifier
                        .noRippleClickable(
                            onClickLabel = clickLabel,
                            role = Role.Button,
                            onClick = onClick,
                        )
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants makes accessibility services read the row and its
                            // children as one node, and this state string reports whether the row
                            // is selected.
                            stateDescription = if (isSelected) "선택됨" else "선택안됨"
                        }
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Trailing chevron. The 12dp icon is centred in a 40dp box, so it has the same touch-sized
 * footprint as the checkbox at the other end.
 */
@Composable
private fun ArrowIcon() {
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = CalendarVectorIcons.PweIconForward12BoldOutlined,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`,
        )
    }
}

/**
 * Tooltip shown next to a calendar row while enabled is true, built on PopupCoachMark with a
 * custom position.
 */
@Composable
private fun SideMenuItemCoachMark(
    enabled: Boolean,
    onDismiss: () -> Unit,
) {
    // Used only by the close area in tailContent: it runs onDismiss first and then logs the
    // tooltip click. Dismissal through onDismissRequest calls onDismiss directly and logs nothing.
    fun onCoachMarkDismiss() {
        onDismiss()
        Nds.sendClick(
            screen = NdsEvents.Screen.MENU,
            category = NdsEvents.Category.VIEW_TOOLTIP,
            action = NdsEvents.Action.TOOLTIP_SINGLE_CALENDAR,
        )
    }

    val density = LocalDensity.current
    // The provider is remembered per density, so the pixel offsets are worked out again whenever
    // the density changes.
    val coachMarkPositionProvider = remember(density) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // Places the popup's top-left corner relative to the anchor alone, without using
                // windowSize or popupContentSize. For example, if toPx gives 76 and 12 for 38.dp
                // and 6.dp, an anchor with right 300 and top 100 gives the offset (376, 88).
                return IntOffset(
                    x = anchorBounds.right + 38.dp.toPx(density).toInt(),
                    y = anchorBounds.top - 6.dp.toPx(density).toInt(),
                )
            }
        }
    }

    // tailContent adds a 37dp transparent hit area at the popup's top-end corner, which serves as
    // the close button.
    PopupCoachMark(
        image = R.drawable.img_tooltip_sidemenu3,
        enabled = enabled,
        popupPositionProvider = coachMarkPositionProvider,
        onDismissRequest = onDismiss,
        tailContent = {
            Spacer(
                modifier = Modifier
                    .size(37.dp)
                    .align(Alignment.TopEnd)
                    .noRippleClickable(
                        onClickLabel = "코치마크 닫기",
                        onClick = ::onCoachMarkDismiss,
                    )
            )
        },
    )
}

/**
 * Draws a single calendar row from plain values: the checkbox, then the label with optional opened
 * and member icons and the new dot, then an optional arrow, and finally the coach mark. color1
 * fills the checkbox and color2 tints its mark.
 */
@Composable
fun SideMenuItemEach(
    text: String,
    color1: Color,
    color2: Color,
    modifier: Modifier = Modifier,
    isChecked: Boolean = true,
    isClickable: Boolean = true,
    isSelected: Boolean = false,
    showArrow: Boolean = false,
    hasNew: Boolean = false,
    isOpenedFlag: Boolean = false,
    isMember: Boolean = false,
    hasCoachMark: Boolean = false,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
) {
    SideMenuItemRow(
        isSelected = isSelected,
        onClick = onClick,
        modifier = modifier,
        isClickable = isClickable,
    ) {
        // The checkbox has its own click target, so tapping it calls onSecondaryClick instead of
        // the row's onClick.
        EachCheckBox(
            isSelected = isChecked,
            label = text,
            color1 = color1,
            color2 = color2,
            onClick = onSecondaryClick,
        )
        // This inner row takes the space left between the checkbox and the optional arrow, with
        // 2dp gaps between the label and its icons.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) lets a short label keep its natural width, so the icons sit
            // right after it. A long label shrinks and ends in an ellipsis, so the icons still
            // fit.
            SideMenuItemLabel(
                text = text,
                style = labelStyleFor(isSelected),
                modifier = Modifier
                    .weight(1f, fill = false),
            )
            // ContentScale.None draws the icon at its own size inside the 18dp box, with no
            // scaling.
            if (isOpenedFlag) {
                Image(
                    painter = painterResource(id = CalendarIcons.Opened),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(18.dp),
                    contentScale = ContentScale.None,
                )
            }
            if (isMember) {
                Image(
                    painter = painterResource(id = CalendarIcons.Member),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(18.dp),
                    contentScale = ContentScale.None,
                )
            }
            if (hasNew) {
                NewDot()
            }
        }
        // The arrow comes after the weighted inner row, so showing it only takes space away from
        // the label area.
        if (showArrow) {
            ArrowIcon()
        }
        // This is composed on every row, and its enabled flag decides whether the tooltip shows.
        // Dismissing it reports to the caller through onTertiaryClick.
        SideMenuItemCoachMark(
            enabled = hasCoachMark,
            onDismiss = onTertiaryClick,
        )
    }
}

/**
 * Previews a row that shows both the opened and the member icons.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview2() {
    ThemeLayout {
        SideMenuItemEach(
            text = "일정 이름",
            color1 = Color.Blue,
            color2 = Color.White,
            isOpenedFlag = true,
            isMember = true,
        )
    }
}

/**
 * Previews a row that shows the new dot.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview3() {
    ThemeLayout {
        SideMenuItemEach(
            text = "일정 이름",
            color1 = Color.Blue,
            color2 = Color.White,
            hasNew = true,
        )
    }
}

/**
 * Leading icon for the all-calendars row. The 20dp icon plus 10dp padding on each side takes the
 * same 40dp square as the checkbox in calendar rows, so the labels line up.
 */
@Composable
private fun CalendarIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = CalendarVectorIcons.PweIconCalendarAll20SemiboldOutlined,
        contentDescription = null,
        modifier = modifier
            .padding(10.dp)
            .size(20.dp),
        tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
    )
}

/**
 * The 4dp circle sits in the top-start corner of an 18dp box, so it lines up at the top with the
 * 18dp opened and member icons.
 */
@Composable
private fun NewDot() {
    Box(
        modifier = Modifier.size(18.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(
                    color = CalendarTheme.colors.newBadge,
                    shape = CircleShape,
                )
        )
    }
}

/**
 * Visibility toggle with the checkbox role. isSelected here carries the calendar's checked
 * (displayed) state, not the row's selection.
 */
@Suppress("LongParameterList")
@Composable
private fun EachCheckBox(
    isSelected: Boolean,
    label: String,
    color1: Color,
    color2: Color,
    onClick: () -> Unit = {},
) {
    // The click label, and the state description set below, both switch on isSelected, so each
    // describes the action or state that matches the current check.
    Box(
        modifier = Modifier
            .noRippleClickable(
                onClickLabel = if (isSelected) {
                    "전체 일정 보기에서 숨김"
                } else {
                    "전체 일정 보기에서 표시"
                },
                role = Role.Checkbox,
                onClick = onClick,
            )
            .semantics {
                // The row's label is the content description, so screen readers know which
                // calendar this checkbox belongs to.
                contentDescription = label
                stateDescription = if (isSelected) {
                    "전체 일정 보기에 표시됨"
                } else {
                    "전체 일정 보기에서 숨겨짐"
                }
            }
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The drawable switches between check and un_check. color1 fills a rounded 8dp square
        // behind the icon, and color2 tints the icon itself.
        Icon(
            painter = painterResource(id = if (isSelected) R.drawable.check else R.drawable.un_check),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .background(color = color1, shape = RoundedCornerShape(8.dp)),
            tint = color2,
        )
    }
}

/**
 * Label style for both row kinds: the 700-weight small label when selected and the 400-weight one
 * otherwise.
 */
@Composable
private fun labelStyleFor(isSelected: Boolean): TextStyle {
    return if (isSelected) {
        BonUiTheme.typoScheme.labelSmall700
    } else {
        BonUiTheme.typoScheme.labelSmall400
    }
}
