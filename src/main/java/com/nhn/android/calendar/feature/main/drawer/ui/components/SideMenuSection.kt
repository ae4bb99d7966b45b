/*
 * Draws a drawer section header: a full-width 40dp row with a one-line title label and,
 * optionally, a 40dp add button at its end. Tapping the button runs the caller's callback and then
 * logs an Nds creation event. The button also hosts a coach-mark popup that is shown while
 * showCoachMark is true. Both of the popup's dismiss paths call onCoachMarkDismiss and log a
 * tooltip event. The popup's position is computed from the button's bounds by a custom position
 * provider.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconAdd16SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.PopupCoachMark

/**
 * Shared 40dp row layout. Content runs in RowScope so callers can use weight and other row
 * modifiers on their children.
 */
@Composable
fun SideMenuSectionRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(start = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun SideMenuSection(
    title: String,
    modifier: Modifier = Modifier,
    showAddButton: Boolean = true,
    showCoachMark: Boolean = false,
    onAddClick: () -> Unit = {},
    onCoachMarkDismiss: () -> Unit = {},
    addButtonDescription: String? = null,
) {
    SideMenuSectionRow(modifier = modifier) {
        // Weight 1f lets the label take all width left over after the button. A long title then
        // ellipsizes instead of pushing the button off the row.
        SectionLabel(
            text = title,
            modifier = Modifier.weight(1f),
        )
        if (showAddButton) {
            AddCalendarButton(
                showCoachMark = showCoachMark,
                onClick = onAddClick,
                onCoachMarkDismiss = onCoachMarkDismiss,
                contentDescription = addButtonDescription,
            )
        }
    }
}

@Composable
private fun AddCalendarButton(
    contentDescription: String?,
    showCoachMark: Boolean,
    onClick: () -> Unit,
    onCoachMarkDismiss: () -> Unit,
) {
    // The caller's onClick runs before the analytics event is sent.
    Box(
        modifier = Modifier
            .clickableWithOutIndication(
                onClick = {
                    onClick()
                    Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_MY, NdsEvents.Action.CREATE)
                },
            )
            .semantics {
                // Marks the indication-free clickable Box as a button for accessibility services.
                role = Role.Button
            }
            .size(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 16dp glyph is centred in the 40dp Box, so the touch area is larger than the icon. A
        // null contentDescription leaves the icon without a spoken label.
        Icon(
            imageVector = CalendarVectorIcons.PweIconAdd16SemiboldOutlined,
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        )
        // Always composed. Whether the popup appears depends only on the visible flag passed to
        // PopupCoachMark.
        AddCalendarButtonCoachMark(
            showCoachMark = showCoachMark,
            onDismiss = onCoachMarkDismiss,
        )
    }
}

@Composable
private fun AddCalendarButtonCoachMark(
    showCoachMark: Boolean,
    onDismiss: () -> Unit,
) {
    // Shared by the popup's dismiss request and the close icon, so both paths call the callback
    // first and then log the same event.
    fun onCoachMarkDismiss() {
        onDismiss()
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.VIEW_TOOLTIP, NdsEvents.Action.TOOLTIP_SHARED_CALENDAR)
    }

    val density = LocalDensity.current
    // Places the coach mark to the left of the anchor, slightly below its bottom edge.
    val popupPositionProvider = remember(density) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // The popup's right edge sits 1dp left of the anchor's left edge. At density 3,
                // with anchor left 900 and popup width 600, x = 900 − 600 − 3 = 297. toInt
                // truncates fractional pixels. windowSize and layoutDirection are ignored, so
                // there is no clamping to the window and no RTL mirroring.
                val x = anchorBounds.left -
                        popupContentSize.width -
                        with(density) { 1.dp.toPx() }.toInt()
                // Top edge is 34dp below the anchor's bottom. For example, 1200 + 102 = 1302 at
                // density 3.
                val y = anchorBounds.bottom + with(density) { 34.dp.toPx() }.toInt()
                return IntOffset(x, y)
            }
        }
    }
    PopupCoachMark(
        iconRes = R.drawable.side_tooltip_btn1,
        visible = showCoachMark,
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = ::onCoachMarkDismiss,
    ) {
        // Padding comes after the clickable and before size, so the tap area includes the padding.
        // That gives 27 + 11 + 10 = 48dp wide and 17 + 11 + 20 = 48dp tall around an 11dp icon.
        AppIcon(
            resId = R.drawable.ic_tooltip_close,
            modifier = Modifier
                .clickableWithOutIndication(onClick = ::onCoachMarkDismiss)
                .padding(start = 27.dp, top = 17.dp, end = 10.dp, bottom = 20.dp)
                .size(11.dp)
                .align(alignment = Alignment.TopEnd),
        )
    }
}

@Composable
private fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Never wraps: long titles are cut to one line ending in an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        style = BonUiTheme.typoScheme.labelXsmall600,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}

/**
 * Default preview with the add button visible and the coach mark hidden.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuSectionPreview() {
    CalendarThemeContent {
        SideMenuSection(
            title = "타이틀",
            addButtonDescription = "나의 캘린더 추가",
        )
    }
}

/**
 * Preview with the add button hidden, so the label spans the whole row.
 */
@Preview(showBackground = true, heightDp = 300)
@Composable
private fun SideMenuSectionPreview2() {
    CalendarThemeContent {
        SideMenuSection(
            title = "캘린더 추가 버튼 없는 타이틀",
            showAddButton = false,
        )
    }
}
