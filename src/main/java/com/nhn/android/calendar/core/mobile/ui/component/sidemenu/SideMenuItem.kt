/*
 * Builds the side menu's rows in Compose: an "all events" row and one row per calendar, both drawn
 * through SideMenuItemRow. SideMenuItemRow gives a full-width rounded row that is tinted when
 * selected and, when clickable, is announced as one button with a selected or unselected state. A
 * calendar row puts a separate visibility checkbox first, then a label with optional public, share
 * and new-dot markers, an optional arrow and a coach-mark popup. The CalendarUiState overload
 * reads the colours, label and flags from the state and passes them to the overload with explicit
 * parameters.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.ellipsize
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getCalendarAll20SemiboldIcon
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.theme.rememberThemeColor

/**
 * 사이드 메뉴 아이템 기본 높이
 */
private val rowHeight = 40.dp

/**
 * 사이드메뉴의 전체 일정 로우
 *
 * @param text 제목 텍스트
 * @param modifier
 * @param selected 선택 여부
 * @param onClick
 */
@Composable
fun SideMenuItemAll(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Uses SideMenuItemRow's defaults, so the "all events" row is always clickable and always
    // rowHeight tall.
    SideMenuItemRow(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
    ) {
        // Padding of 10dp on each side around a 20dp icon gives 40dp, the same as rowHeight, so
        // the icon fills the row's height.
        CalendarIcon()
        SideMenuItemLabel(
            text = text,
            style = labelStyleFor(selected),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun SideMenuItemAllPreview() {
    CalendarThemeContent {
        SideMenuItemAll(
            text = "전체 일정",
        )
    }
}

/**
 * 사이드 메뉴 내 캘린더 로우
 *
 * @param text 제목 텍스트
 * @param bgColor 박스 좌측 image background 색
 * @param icColor 체크박스 아이콘 색
 * @param modifier
 * @param height 로우 높이
 * @param isChecked 체크 여부
 * @param clickable 클릭 가능 여부
 * @param selected 선택 여부
 * @param showArrow 화살표 표시 여부
 * @param showNewDot New 뱃지 표시 여부
 * @param showPublicIcon 캘린더 공개 아이콘 표시 여부
 * @param showShareIcon 캘린더 공유 아이콘 표시 여부
 * @param showCoachMark 코치마크 표시 여부
 * @param onClick
 * @param onCheckBoxClick
 * @param onCoachMarkDismiss
 */
@Composable
fun SideMenuItemEach(
    text: String,
    bgColor: Color,
    icColor: Color,
    modifier: Modifier = Modifier,
    height: Dp = rowHeight,
    isChecked: Boolean = true,
    clickable: Boolean = true,
    selected: Boolean = false,
    showArrow: Boolean = false,
    showNewDot: Boolean = false,
    showPublicIcon: Boolean = false,
    showShareIcon: Boolean = false,
    showCoachMark: Boolean = false,
    onClick: () -> Unit = {},
    onCheckBoxClick: () -> Unit = {},
    onCoachMarkDismiss: () -> Unit = {},
) {
    // Children are laid out left to right: the checkbox, a weighted label group, then the optional
    // arrow; the coach mark is composed last.
    SideMenuItemRow(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        clickable = clickable,
        height = height,
    ) {
        // The checkbox has its own click handler, so tapping it calls onCheckBoxClick instead of
        // the row's onClick.
        EachCheckBox(
            isChecked = isChecked,
            text = text,
            bgColor = bgColor,
            icColor = icColor,
            onClick = onCheckBoxClick,
        )

        // weight(1f) gives this group the width left over after the checkbox and the arrow, so a
        // long name can never push the arrow out of the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The label takes the remaining width inside the group, so the icons and the dot keep
            // their 18dp slots while the text is shortened with an ellipsis.
            SideMenuItemLabel(
                text = text,
                style = labelStyleFor(selected),
                modifier = Modifier.weight(1f),
            )

            // A single 50%-alpha tint is shared by the public and share icons.
            val iconColorFilter = ColorFilter.tint(
                BonUiTheme.colorScheme.green.neutral.foreground.default.copy(alpha = 0.5f),
            )

            if (showPublicIcon) {
                // ContentScale.None draws the drawable at its own size inside the 18dp box, with
                // no scaling.
                Image(
                    painter = painterResource(id = CalendarIcons.calPublicIcon),
                    modifier = Modifier
                        .padding(2.dp)
                        .size(18.dp),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                    colorFilter = iconColorFilter,
                )
            }

            if (showShareIcon) {
                Image(
                    painter = painterResource(id = CalendarIcons.calShareIcon),
                    modifier = Modifier
                        .padding(2.dp)
                        .size(18.dp),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                    colorFilter = iconColorFilter,
                )
            }

            if (showNewDot) {
                NewDot()
            }
        }

        // ArrowIcon takes a fixed 40dp square at the end of the row.
        if (showArrow) {
            ArrowIcon()
        }

        // Composed on every pass; whether the popup shows depends only on showCoachMark, which is
        // passed on as visible.
        SideMenuItemCoachMark(showCoachMark, onCoachMarkDismiss)
    }
}

/**
 * 사이드 메뉴의 캘린더 별 Row
 */
@Composable
fun SideMenuItemEach(
    calendarUiState: CalendarUiState,
    modifier: Modifier = Modifier,
    height: Dp = rowHeight,
    newCalendarIdentifier: Long = -1L,
    isEventPage: Boolean = true,
    showArrow: Boolean = false,
    clickable: Boolean = true,
    selected: Boolean = false,
    showCoachMark: Boolean = false,
    onClick: () -> Unit = {},
    onCheckBoxClick: () -> Unit = {},
    onCoachMarkDismiss: () -> Unit = {},
) {
    // The context is needed by getColor and getDisplayName below.
    val context = LocalContext.current
    val bgColor = colorResource(id = calendarUiState.colorRes)
    val icColor = calendarUiState.getColor(context)
    // On the event page the label is the display name from getDisplayName; elsewhere it is the
    // stored name.
    val text = if (isEventPage) {
        calendarUiState.getDisplayName(context)
    } else {
        calendarUiState.name
    }

    // The value from getColor becomes the checkbox's background, and the colour resource from
    // colorRes becomes the check icon's tint.
    SideMenuItemEach(
        text = text,
        bgColor = icColor,
        icColor = bgColor,
        modifier = modifier,
        height = height,
        isChecked = calendarUiState.visible,
        showShareIcon = calendarUiState.isMultiMemberAndNotSubscribed(),
        showPublicIcon = calendarUiState.isOpenedAndNotSubscribed(),
        showNewDot = calendarUiState.id == newCalendarIdentifier,
        clickable = clickable,
        selected = selected,
        showArrow = showArrow,
        showCoachMark = showCoachMark,
        onClick = onClick,
        onCheckBoxClick = onCheckBoxClick,
        onCoachMarkDismiss = onCoachMarkDismiss,
    )
}

/**
 * Previews the calendar row with the default flags: checked, no arrow, not selected.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview() {
    CalendarThemeContent {
        SideMenuItemEach(
            text = "name",
            bgColor = Color.Blue,
            icColor = Color.White,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview2() {
    CalendarThemeContent {
        SideMenuItemEach(
            text = "name",
            bgColor = Color.Blue,
            icColor = Color.White,
            showArrow = true,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun SideMenuItemEachPreview3() {
    CalendarThemeContent {
        SideMenuItemEach(
            text = "name",
            bgColor = Color.Blue,
            icColor = Color.White,
            isChecked = false,
            showArrow = true,
        )
    }
}

/**
 *
 * 사이드 메뉴 아이템 공통
 *
 * @param selected 선택 여부
 * @param onClick
 * @param modifier
 * @param clickable 클릭 가능 여부
 * @param height 로우 높이
 * @param contentDescription 클릭 시 접근성 설명
 * @param content
 */
@Composable
private fun SideMenuItemRow(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    height: Dp = rowHeight,
    contentDescription: String = "선택",
    content: @Composable RowScope.() -> Unit,
) {
    // 스킨 포인트 색이 없으면 기본 배경색 사용
    val bgColor = rememberThemeColor("point")?.copy(alpha = 0.1f)
        ?: BonUiTheme.colorScheme.green.neutral.background.raised.`1a`

    // clip comes before background, so the selection tint follows the 6dp rounded corners; when
    // selected is false the background is transparent.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(6.dp))
            .background(color = if (selected) bgColor else Color.Transparent)
            .then(
                if (clickable) {
                    // Only a clickable row gets a click handler and semantics; a row with
                    // clickable false gets neither.
                    Modifier
                        .clickableWithOutIndication(
                            role = Role.Button,
                            onClick = onClick,
                            onClickLabel = contentDescription,
                        )
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants makes the row one accessibility node, so screen
                            // readers announce its label together with this selected or unselected
                            // state.
                            stateDescription =
                                if (selected) "선택됨" else "선택안됨"
                        }
                } else {
                    Modifier
                },
            ),
        content = content,
    )
}

@Composable
private fun SideMenuItemLabel(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // The label is limited to one line and cut with an ellipsis, so it never makes the row taller
    // than the fixed height.
    Text(
        modifier = modifier,
        text = text,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
    )
}

/**
 * Selected rows use the 700-weight label style and other rows use the 400-weight style.
 */
@Composable
private fun labelStyleFor(selected: Boolean) = if (selected) {
    BonUiTheme.typoScheme.labelSmall700
} else {
    BonUiTheme.typoScheme.labelSmall400
}

@Composable
private fun CalendarIcon(modifier: Modifier = Modifier) {
    Icon(
        modifier = modifier
            .padding(10.dp)
            .size(20.dp),
        imageVector = CalendarVectorIcons.getCalendarAll20SemiboldIcon(),
        contentDescription = null,
        tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
    )
}

@Composable
private fun EachCheckBox(
    isChecked: Boolean,
    text: String,
    bgColor: Color,
    icColor: Color,
    onClick: () -> Unit = {},
) {
    // The Role.Checkbox click label names the action a tap will take, such as hide when the box is
    // checked, while stateDescription names the current state.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clickableWithOutIndication(
                onClick = onClick,
                onClickLabel = if (isChecked) {
                    "전체 일정 보기에서 숨김"
                } else {
                    "전체 일정 보기에서 표시"
                },
                role = Role.Checkbox,
            )
            .semantics {
                // The calendar name serves as the checkbox's accessibility description, because
                // the icon itself has no description.
                contentDescription = text
                // padding comes after clickable and semantics, so the 10dp padding is inside the
                // touch target: 20dp plus 2×10dp makes a 40dp square.
                stateDescription = if (isChecked) {
                    "전체 일정 보기에 표시됨"
                } else {
                    "전체 일정 보기에서 숨겨짐"
                }
            }
            .padding(10.dp),
    ) {
        // The drawable is chosen by isChecked; bgColor fills a rounded square of 20dp with 8dp
        // corners behind it, and icColor tints the glyph.
        Icon(
            painter = painterResource(
                id = if (isChecked) R.drawable.check
                else R.drawable.un_check,
            ),
            modifier = Modifier
                .size(20.dp)
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(8.dp),
                ),
            contentDescription = null,
            tint = icColor,
        )
    }
}

@Composable
private fun NewDot() {
    // The 4dp dot is centred in an 18dp box, so it takes the same slot size as the public and
    // share icons.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(18.dp),
    ) {
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(
                    color = CalendarTheme.calendarColors.badgeColor,
                    shape = CircleShape,
                ),
        )
    }
}

@Composable
private fun ArrowIcon() {
    // The 12dp forward icon is centred in a 40dp square, which matches the row height.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(40.dp),
    ) {
        Icon(
            modifier = Modifier.size(12.dp),
            imageVector = CalendarVectorIcons.getPweIconForward12BoldOutlined(),
            contentDescription = null,
            tint = BonUiTheme.colorScheme.green.neutral.foreground.default.copy(alpha = 0.3f),
        )
    }
}

@Composable
private fun SideMenuItemCoachMark(visible: Boolean, onDismiss: () -> Unit) {
    // Used only by the close area; it calls onDismiss first, then logs the tooltip event with Nds.
    // onDismissRequest below calls onDismiss directly, so a dismissal that way logs nothing.
    fun onCoachMarkDismiss() {
        onDismiss()
        Nds.sendEvent(
            screen = NdsEvents.Screen.MENU,
            category = NdsEvents.Category.VIEW_TOOLTIP,
            action = NdsEvents.Action.TOOLTIP_SINGLE_CALENDAR,
        )
    }

    val density = LocalDensity.current
    // remember is keyed on density, so the pixel offsets are computed again when the density
    // changes.
    val offset = remember(density) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // The offset is taken from the anchor only, with window and popup sizes not used
                // and no clamping. Example: at density 3, 38dp is 114px and 6dp is 18px, so an
                // anchor with left 0 and bottom 120 gives (114, 102). toInt drops any fractional
                // pixel.
                return IntOffset(
                    x = anchorBounds.left + dpToPx(38.dp, density).toInt(),
                    y = anchorBounds.bottom - dpToPx(6.dp, density).toInt(),
                )
            }
        }
    }
    // The popup shows the tooltip image. A 37dp invisible Spacer at its top-end corner is the only
    // place that calls onCoachMarkDismiss, and it carries the "close coach mark" click label.
    PopupCoachMark(
        iconRes = R.drawable.img_tooltip_sidemenu3,
        visible = visible,
        popupPositionProvider = offset,
        onDismissRequest = onDismiss,
        content = {
            Spacer(
                modifier = Modifier
                    .size(37.dp)
                    .align(Alignment.TopEnd)
                    .clickableWithOutIndication(
                        onClickLabel = "코치마크 닫기",
                        onClick = ::onCoachMarkDismiss,
                    ),
            )
        },
    )
}
