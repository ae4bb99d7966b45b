/*
 * Draws the side-menu header row: a round profile picture, the user's name with an optional
 * pending-invitation badge over the user id, and two icon buttons for calendar management and
 * general settings. The internal overload takes a HeaderUiState apart and turns each button click
 * into a DrawerEvent. The public overload takes plain values with empty defaults. The
 * calendar-management button carries a coach-mark popup placed to its left. Dismissing that popup,
 * by its dismiss request or its close icon, calls onProfileClick and then logs an Nds event, and a
 * tap on the button itself also logs after calling its handler.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

import com.bumptech.glide.request.RequestOptions
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.compose.common.extension.dpToSp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconSetting24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconSettingCalendar24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.PopupCoachMark
import com.nhn.android.calendar.core.mobile.ui.theme.rememberThemeImagePainter
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerEvent
import com.nhn.android.calendar.feature.main.drawer.ui.model.HeaderUiState
import com.skydoves.landscapist.glide.GlideImage

/**
 * Adapter over the value-based overload: each click lambda calls onEvent with a fixed event,
 * ShowCalendarList for calendar management, ShowSetting for general settings and ShowInvitation
 * for the name and badge. Within this file onProfileClick reaches only the coach-mark dismiss
 * path, not any tap on the picture or name.
 */
@Composable
internal fun SideMenuProfile(
    headerUiState: HeaderUiState,
    modifier: Modifier = Modifier,
    showCalendarSettingCoachMark: Boolean = false,
    onProfileClick: () -> Unit = {},
    onEvent: (DrawerEvent) -> Unit = {},
) {
    SideMenuProfile(
        modifier = modifier,
        userName = headerUiState.userName,
        userId = headerUiState.userId,
        inviteeCount = headerUiState.inviteeCount,
        profileImage = headerUiState.profileImage,
        showCalendarSettingCoachMark = showCalendarSettingCoachMark,
        onProfileClick = onProfileClick,
        onCalendarSettingClick = { onEvent(DrawerEvent.ShowCalendarList) },
        onGeneralSettingClick = { onEvent(DrawerEvent.ShowSetting) },
        onInvitationClick = { onEvent(DrawerEvent.ShowInvitation) },
    )
}

/**
 * Lays out three children in one row with 10dp gaps, in this order: thumbnail, the weighted
 * name/id column, and the button pair. With all defaults it draws empty texts, no badge and the
 * default profile picture.
 */
@Suppress("LongMethod")
@Composable
fun SideMenuProfile(
    modifier: Modifier = Modifier,
    userName: String = "",
    userId: String = "",
    inviteeCount: Int = 0,
    profileImage: String = "",
    showCalendarSettingCoachMark: Boolean = false,
    onProfileClick: () -> Unit = {},
    onCalendarSettingClick: () -> Unit = {},
    onGeneralSettingClick: () -> Unit = {},
    onInvitationClick: () -> Unit = {},
) {
    // Read here only for fontScale, so the text column can grow with the system text size.
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 12.dp, top = 14.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileThumbnail(imageUrl = profileImage)

        // The height is 40dp times the font scale, so 1.0 gives 40dp and 1.3 gives 52dp, keeping
        // room for both text lines at larger sizes. weight(1f) gives this column all the width
        // left between the picture and the buttons. The traversal group keeps screen readers
        // inside the column, and the traversalIndex values 0 and 1 set on its children order it as
        // name then id.
        Column(
            modifier = Modifier
                .weight(1f)
                .height((40 * density.fontScale).dp)
                .semantics(mergeDescendants = false) { isTraversalGroup = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NickNameAndInviteeCount(
                name = userName,
                inviteeCount = inviteeCount,
                onClick = onInvitationClick,
            )
            UserId(userId = userId)
        }

        // Top alignment keeps the two 40dp buttons level with the top of the text column when font
        // scaling makes that column taller.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The coach mark's dismiss callback is the caller's onProfileClick, not a separate
            // handler.
            CalendarSettingButton(
                showCoachMark = showCalendarSettingCoachMark,
                onManageClick = onCalendarSettingClick,
                onCoachMarkDismissClick = onProfileClick,
            )

            GeneralSettingButton(
                onClick = onGeneralSettingClick,
            )
        }
    }
}

/**
 * Gives a 40dp touch target around a 24dp icon, clickable without a visual indication and marked
 * with the Button role. The when is an expression without else, so a new ProfileButtonIconVariant
 * value will not compile until it gets a branch here. label is handed to
 * clickableWithOutIndication as onClickLabel, and contentDescription goes to the Icon.
 */
@Composable
private fun ButtonIcon(
    variant: ProfileButtonIconVariant,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    label: String? = null,
) {
    val iconVector = when (variant) {
        ProfileButtonIconVariant.CalendarSetting -> CalendarVectorIcons.PweIconSettingCalendar24SemiboldOutlined
        ProfileButtonIconVariant.Setting -> CalendarVectorIcons.PweIconSetting24SemiboldOutlined
    }

    Box(
        modifier = modifier
            .size(40.dp)
            .clickableWithOutIndication(
                onClickLabel = label,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) { role = Role.Button },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = iconVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        )
    }
}

/**
 * Puts the icon and its coach mark in one Box, so the popup is composed next to the button it
 * points at.
 */
@Composable
private fun CalendarSettingButton(
    showCoachMark: Boolean,
    onManageClick: () -> Unit,
    onCoachMarkDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // The caller's handler runs first and the MENU/HEADER/MANAGE event is sent after it. The
        // content description is a fixed literal, not a string resource, and no click label is
        // passed.
        ButtonIcon(
            variant = ProfileButtonIconVariant.CalendarSetting,
            onClick = {
                onManageClick()
                // LogStatics
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.MANAGE,
                )
            },
            contentDescription = "캘린더 관리",
        )

        CalendarSettingCoachMark(
            show = showCoachMark,
            onDismissRequest = onCoachMarkDismissClick,
        )
    }
}

/**
 * Shows the coach mark only while show is true. The position provider is remembered per density
 * because its 1dp gap is turned into pixels once, when the provider is built.
 */
@Composable
private fun CalendarSettingCoachMark(
    show: Boolean,
    onDismissRequest: () -> Unit,
) {
    val density = LocalDensity.current
    val positionProvider = remember(density) {
        object : PopupPositionProvider {
            /**
             * Example at density 3 with anchor left 900px, top 200px and popup width 600px: 1dp
             * becomes 3px, so x = 900 - 600 - 3 = 297 and y = 200, which places the popup's right
             * edge 1dp left of the anchor, top-aligned. windowSize and layoutDirection are not
             * used.
             */
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // Places the popup to the left of the anchor, 1dp apart
                return IntOffset(
                    x = anchorBounds.left - popupContentSize.width - dpToPx(1.dp, density).toInt(),
                    y = anchorBounds.top,
                )
            }
        }
    }

    // Both dismiss routes, the popup's own dismiss request and the close icon, go through
    // onCoachMarkDismiss, so each one sends the same tooltip event.
    PopupCoachMark(
        iconRes = R.drawable.side_tooltip_btn2,
        visible = show,
        popupPositionProvider = positionProvider,
        onDismissRequest = { onCoachMarkDismiss(onDismissRequest) },
    ) {
        // Clickable comes before padding and size, so the touch area covers the padding: 27 + 11 +
        // 10 = 48dp wide and 17 + 11 + 20 = 48dp tall, around an 11dp glyph pinned to the popup's
        // top-end corner.
        AppIcon(
            resId = R.drawable.ic_tooltip_close,
            modifier = Modifier
                .clickableWithOutIndication(onClick = { onCoachMarkDismiss(onDismissRequest) })
                .padding(
                    top = 17.dp,
                    bottom = 20.dp,
                    start = 27.dp,
                    end = 10.dp,
                )
                .size(11.dp)
                .align(Alignment.TopEnd),
        )
    }
}

/**
 * Calls the given callback before logging the VIEW_TOOLTIP/TOOLTIP_MANAGE_CALENDAR event. It sends
 * that event on every call, including repeat dismissals.
 */
private fun onCoachMarkDismiss(onClick: () -> Unit) {
    onClick()
    // LogStatics
    Nds.sendEvent(
        screen = NdsEvents.Screen.MENU,
        category = NdsEvents.Category.VIEW_TOOLTIP,
        action = NdsEvents.Action.TOOLTIP_MANAGE_CALENDAR,
    )
}

/**
 * Unlike the calendar-management button, this one takes its content description and its click
 * label from string resources. It sends no Nds event of its own.
 */
@Composable
private fun GeneralSettingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonIcon(
        variant = ProfileButtonIconVariant.Setting,
        onClick = onClick,
        modifier = modifier,
        contentDescription = stringResource(id = R.string.accessibility_setting),
        label = stringResource(id = R.string.accessibility_setting_calendar_action_label),
    )
}

/**
 * Shows the name, and the badge only when inviteeCount is above 0. weight(1f, false) lets the name
 * take just the width it needs, up to what is left, so the badge sits right after a short name. A
 * long name is cut to one line with an ellipsis, leaving the badge its room.
 */
@Composable
private fun NickNameAndInviteeCount(
    name: String,
    inviteeCount: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .optionalClickableModifier(count = inviteeCount, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier
                .weight(1f, false)
                .semantics(mergeDescendants = false) { traversalIndex = 0f },
            style = BonUiTheme.typoScheme.labelLarge700,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        if (inviteeCount > 0) {
            InviteeCount(inviteeCount = inviteeCount, modifier = Modifier.padding(bottom = 2.dp))
        }
    }
}

// Clickable only while there are pending invitations
@Composable
private fun Modifier.optionalClickableModifier(count: Int, onClick: () -> Unit): Modifier {
    // then(Modifier) returns the receiver unchanged, so a count of 0 or below leaves the row with
    // no click handling at all.
    return then(
        if (count > 0) {
            Modifier.clickableWithOutIndication(onClick = onClick)
        } else {
            Modifier
        },
    )
}

/**
 * Centres a white label inside the badge shape. The font size is 11.dp passed through dpToSp
 * rather than a literal sp value.
 */
@Composable
private fun InviteeCount(
    inviteeCount: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .inviteeCountModifier(count = inviteeCount),
    ) {
        Text(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = inviteeCountLabel(count = inviteeCount),
            style = inviteeCountTextStyle(),
            color = colorResource(R.color.white),
            fontSize = dpToSp(11.dp),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun Modifier.inviteeCountModifier(count: Int): Modifier {
    // The background comes before the size, so the CircleShape fills whatever box the size branch
    // produces. Below 10 the box is a square, which gives a circle, for example 5. From 10 up only
    // the height is fixed, so the width follows the text plus MARGIN_NORMAL on each side and the
    // shape becomes a pill, for example 42 or +99.
    return background(colorResource(R.color.theme_notice), CircleShape)
        .then(
            if (count < 10) {
                Modifier.size(Dimens.INVITEE_COUNT_CIRCLE_SIZE)
            } else {
                Modifier
                    .height(Dimens.INVITEE_COUNT_CIRCLE_SIZE)
                    .padding(horizontal = Dimens.MARGIN_NORMAL)
            },
        )
}

/**
 * Any count from 100 up shows "+99", so 105 gives "+99" while 99 still gives "99". Only positive
 * counts reach this function, because the caller checks for them.
 */
private fun inviteeCountLabel(count: Int): String {
    return if (count >= 100) {
        "+99"
    } else {
        count.toString()
    }
}

/**
 * Turns off font padding and trims the line height at top and bottom, so the digits centre
 * vertically within the small fixed-height badge.
 */
@Composable
private fun inviteeCountTextStyle() = LocalTextStyle.current.copy(
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        LineHeightStyle.Alignment.Center,
        LineHeightStyle.Trim.Both,
    ),
)

/**
 * traversalIndex 1 makes screen readers read the id after the name, which has index 0, within the
 * column's traversal group.
 */
@Composable
private fun UserId(
    userId: String,
) {
    Text(
        text = userId,
        modifier = Modifier
            .semantics(mergeDescendants = false) { traversalIndex = 1f },
        style = BonUiTheme.typoScheme.detailLarge400,
        color = BonUiTheme.colorScheme.green.neutral.foreground.alpha,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Loads the image through Glide, clipped to a 40dp circle. override asks Glide for a square of
 * 40dp in pixels, which is 120px at density 3, to match the size drawn on screen.
 */
@Composable
private fun ProfileThumbnail(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // The theme painter may be null, and the bundled empty-profile drawable is used then. The same
    // painter serves as both placeholder and error image, so an empty or failing URL shows the
    // default picture.
    val defaultProfileImage = rememberThemeImagePainter(positionId = "iconProfile")
        ?: painterResource(R.drawable.ic_empty_profile)

    GlideImage(
        imageModel = imageUrl,
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape),
        requestOptions = RequestOptions()
            .override(density.run { 40.dp.roundToPx() }),
        placeHolder = defaultProfileImage,
        error = defaultProfileImage,
    )
}

/**
 * Preview with the coach mark shown and a two-invitation circular badge.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuProfilePreview() {
    CalendarThemeContent {
        SideMenuProfile(
            headerUiState = HeaderUiState().copy(
                userName = "홍길동",
                userId = "user@mail.example",
                inviteeCount = 2,
                profileImage = "https://example.com/profile.png",
            ),
            showCalendarSettingCoachMark = true,
            onEvent = {},
            onProfileClick = {},
        )
    }
}

/**
 * Same data as the first preview, with the coach mark hidden.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuProfilePreview2() {
    CalendarThemeContent {
        SideMenuProfile(
            headerUiState = HeaderUiState().copy(
                userName = "홍길동",
                userId = "user@mail.example",
                inviteeCount = 2,
                profileImage = "https://example.com/profile.png",
            ),
            showCalendarSettingCoachMark = false,
            onEvent = {},
            onProfileClick = {},
        )
    }
}

/**
 * A very long name to check the ellipsis and that the badge still fits beside it.
 */
@CalendarDefaultPreview
@Composable
private fun SideMenuProfilePreview3() {
    CalendarThemeContent {
        SideMenuProfile(
            headerUiState = HeaderUiState().copy(
                userName = "홍길동 길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게",
                userId = "user@mail.example",
                inviteeCount = 2,
                profileImage = "https://example.com/profile.png",
            ),
            showCalendarSettingCoachMark = false,
            onEvent = {},
            onProfileClick = {},
        )
    }
}

/**
 * A count of 105, which shows as the "+99" pill. This one uses a plain Preview 300dp tall instead
 * of the shared preview annotation.
 */
@Preview(showBackground = true, heightDp = 300)
@Composable
private fun SideMenuProfilePreview4() {
    CalendarThemeContent {
        SideMenuProfile(
            headerUiState = HeaderUiState().copy(
                userName = "홍길동 길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게길게",
                userId = "user@mail.example",
                inviteeCount = 105,
                profileImage = "https://example.com/profile.png",
            ),
            showCalendarSettingCoachMark = false,
            onEvent = {},
            onProfileClick = {},
        )
    }
}
