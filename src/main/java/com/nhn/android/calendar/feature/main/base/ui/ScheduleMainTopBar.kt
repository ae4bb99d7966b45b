/*
 * Draws the schedule screen's top bar: a navigation icon at the start, a tappable title with a
 * picker arrow in the middle, and the selected calendar name, an optional view-mode button and a
 * search button at the end. Every value shown comes from a ScheduleMainTopBarState, and every tap
 * goes to a lambda the caller supplies. Once the title is placed it reports its right edge, and
 * the end row is padded by that amount. The two Lottie buttons remember the value they last
 * animated to, and they play a frame clip only when a new value differs from it.
 */
package com.nhn.android.calendar.feature.main.base.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.ellipsizeSafely
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.appTopBar
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutCubic
import com.nhn.android.calendar.core.mobile.ui.compose.getDayTextColor
import com.nhn.android.calendar.core.model.setting.DayViewType

@Composable
internal fun ScheduleMainTopBar(
    state: ScheduleMainTopBarState,
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit,
    onViewModeClick: () -> Unit,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In the dual day view, the title colour comes from the selected date, the holiday flag and
    // the blue-Saturday flag. Every other view uses the theme's default neutral foreground.
    val titleColor = if (state.isDualViewDay) {
        getDayTextColor(state.selectedDate, state.isHoliday, state.isBlueSaturday)
    } else {
        BonUiTheme.colorScheme.green.neutral.foreground.default
    }

    // Where the title ends, so that the calendar name takes only the room between it and the buttons.
    var titleEnd by remember { mutableStateOf(0.dp) }
    // Placed bounds arrive in pixels, and density turns them into dp. For example, a right edge at
    // 300 px on a 2.0 density screen gives 150.dp. Until the first placement, titleEnd is 0.dp and
    // the end row spans the whole bar width.
    val density = LocalDensity.current
    CalendarTopBar(
        leftIcon = {
            NavigationLottieIcon(
                isBackIcon = state.isDualViewDay,
                onClick = onNavigationClick,
                modifier = Modifier.align(Alignment.CenterStart),
            )
        },
        title = {
            TitleWithPicker(
                title = state.titleText,
                color = titleColor,
                isSmallText = state.isDualViewDay,
                onClick = onTitleClick,
                // Centred between the menu button and the buttons at the end, so it never runs under them.
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 48.dp, end = if (state.isNotMonthView) 96.dp else 48.dp)
                    .onPlaced { titleEnd = with(density) { it.boundsInParent().right.toDp() } },
            )
        },
        rightIcon = {
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(start = titleEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The calendar name stands between the title and the buttons, giving way where that room is
                // short. Outside month view the view-mode button fades in and out over 250 ms. The search
                // button after it always stays.
                SelectedCalendarName(
                    state = state,
                    modifier = Modifier.weight(1f, fill = false).padding(start = 6.dp),
                )
                // This button and the search button are each 48.dp wide. That is why the title
                // keeps 96.dp clear at its end outside month view, but only 48.dp in month view,
                // where just search remains.
                AnimatedVisibility(
                    visible = state.isNotMonthView,
                    enter = fadeIn(
                        tween(250, easing = easeOutCubic),
                    ),
                    exit = fadeOut(
                        tween(250, easing = easeOutCubic),
                    ),
                ) {
                    ViewModeLottieButton(
                        type = state.dayViewType,
                        onClick = onViewModeClick,
                    )
                }
                SearchButton(
                    onClick = onSearchClick,
                )
            }
        },
        modifier = modifier.appTopBar(),
    )
}

/**
 * Shows the title text and a 12 dp down arrow in one clickable row. isSmallText picks
 * headingXsmall700 over headingLarge700. The row carries a 12 dp start padding on top of the 48 dp
 * the caller already leaves for the navigation icon.
 */
@Composable
private fun TitleWithPicker(
    title: String,
    color: Color,
    isSmallText: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = if (isSmallText) {
        BonUiTheme.typoScheme.headingXsmall700
    } else {
        BonUiTheme.typoScheme.headingLarge700
    }
    // A remembered interaction source paired with indication = null means a tap shows no ripple.
    // Each button in this file uses the same pattern.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .padding(start = 12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                // Screen readers treat the title as a heading. The arrow beside it has a null
                // content description, so it adds nothing to what is read out.
                heading()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = color,
            maxLines = 1,
            style = style,
        )
        Icon(
            painter = painterResource(id = R.drawable.pwe_icon_arrow_down_12_regular_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(12.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        )
    }
}

/**
 * Frames 0 to 12 turn the menu into the back arrow. Frames 12 to 24 turn the back arrow into the
 * menu, so the return plays its own forward clip rather than running the first one backwards.
 */
private const val navigationMenuStartFrame = 0
private const val navigationMenuEndFrame = 12
private const val navigationBackEndFrame = 24

/**
 * Shows either a menu icon or a back icon as a Lottie animation and plays the transition whenever
 * isBackIcon changes. The content description always matches the current flag.
 */
@Composable
private fun NavigationLottieIcon(
    isBackIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the state the animation last showed. It starts equal to isBackIcon, so the transition
    // effect below plays nothing on the first composition.
    var isBackIconState by remember { mutableStateOf(isBackIcon) }

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_dual_navigation),
    )
    val lottieAnimatable = rememberLottieAnimatable()

    // The composition is null until it has loaded, so this effect waits for it. It then snaps to a
    // resting frame without animating, so the icon first appears in the correct state.
    LaunchedEffect(composition) {
        val comp = composition ?: return@LaunchedEffect
        // Frame 0 is the menu state and frame 12 the back state. The value goes through toFloat() so
        // that dividing by durationFrames gives a 0..1 progress.
        val initialFrame = (if (isBackIconState) navigationMenuEndFrame else navigationMenuStartFrame).toFloat()
        lottieAnimatable.snapTo(
            composition = comp,
            progress = initialFrame / comp.durationFrames,
        )
    }

    // If isBackIcon flips again before a clip finishes, the key change cancels that coroutine and
    // the other clip starts.
    LaunchedEffect(isBackIcon, composition) {
        if (isBackIconState == isBackIcon) return@LaunchedEffect
        // Set before animating. When composition loading later restarts this effect, the two
        // values are then equal and the clip is not played again.
        isBackIconState = isBackIcon
        val clipSpec = if (isBackIcon) {
            LottieClipSpec.Frame(navigationMenuStartFrame, navigationMenuEndFrame)
        } else {
            LottieClipSpec.Frame(navigationMenuEndFrame, navigationBackEndFrame)
        }
        lottieAnimatable.animate(composition = composition, clipSpec = clipSpec)
    }

    // The label follows isBackIcon at once, not the progress of the animation.
    val contentDescription = stringResource(
        id = if (isBackIcon) R.string.accessibility_back else R.string.accessibility_menu,
    )
    val interactionSource = remember { MutableInteractionSource() }
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                role = Role.Button
                this.contentDescription = contentDescription
            },
    )
}

@Composable
private fun SearchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A 48 dp touch target centred on a 24 dp icon. The accessibility label is on the icon itself,
    // not on the clickable box.
    Box(
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.pwe_icon_search_24_semibold_outlined),
            contentDescription = stringResource(R.string.accessibility_search),
            modifier = Modifier.size(24.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
        )
    }
}

/**
 * Frames 0 to 25 switch into TIME_LINE and frames 25 to 50 switch out of it. Frame 25 is the
 * resting frame for TIME_LINE, and frame 0 is the resting frame for every other type.
 */
private const val viewModeStartFrame = 0
private const val viewModeMidFrame = 25
private const val viewModeEndFrame = 50

@Composable
private fun ViewModeLottieButton(
    type: DayViewType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val contentDescription = stringResource(
        id = if (type == DayViewType.TIME_LINE) R.string.accessibility_day_view else R.string.accessibility_time_view,
    )
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_dual_menu_schedule),
    )
    val lottieAnimatable = rememberLottieAnimatable()
    // Plays the same role as isBackIconState in the navigation icon. It starts equal to type, so
    // no clip plays until type actually changes.
    var currentType by remember { mutableStateOf(type) }

    // Snap to the frame that matches the initial type.
    LaunchedEffect(composition) {
        val comp = composition ?: return@LaunchedEffect
        // Only TIME_LINE is checked. Every other DayViewType shares the start frame.
        val initialFrame = if (type == DayViewType.TIME_LINE) {
            viewModeMidFrame
        } else {
            viewModeStartFrame
        }
        // Dividing an Int frame by the Float frame count gives a fractional progress. For example,
        // frame 25 of a 50-frame composition gives 0.5.
        lottieAnimatable.snapTo(
            composition = comp,
            progress = initialFrame / comp.durationFrames,
        )
    }

    // Like the navigation icon, this effect is keyed on type and composition. A new type cancels
    // any clip still running, and currentType is updated before animate so a restart caused by the
    // composition key does not replay the clip.
    LaunchedEffect(type, composition) {
        if (currentType == type) return@LaunchedEffect
        currentType = type
        val clipSpec = if (type == DayViewType.TIME_LINE) {
            LottieClipSpec.Frame(viewModeStartFrame, viewModeMidFrame)
        } else {
            LottieClipSpec.Frame(viewModeMidFrame, viewModeEndFrame)
        }
        lottieAnimatable.animate(composition = composition, clipSpec = clipSpec)
    }

    val interactionSource = remember { MutableInteractionSource() }
    // Clicks are turned off while lottieAnimatable is playing, so a new switch cannot be requested
    // until the current clip ends.
    LottieAnimation(
        composition = composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !lottieAnimatable.isPlaying,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                role = Role.Button
                this.contentDescription = contentDescription
            },
    )
}

/**
 * Shows the selected calendar's name, or the all-events string when there is none. It shows
 * nothing in the dual day view.
 */
@Composable
private fun SelectedCalendarName(
    state: ScheduleMainTopBarState,
    modifier: Modifier = Modifier,
) {
    if (state.isDualViewDay.not()) {
        // Line breaks are replaced before ellipsizeSafely(12) is applied. TextOverflow.Ellipsis
        // still shortens the result when the width left by weight(1f, fill = false) is narrower.
        // That weight lets the text shrink, but it never grows the text past its own width, so the
        // buttons stay at the end.
        Text(
            text = state.selectedCalendarName
                ?.replaceLineBreaks()
                ?.ellipsizeSafely(12)
                ?: stringResource(R.string.all_events),
            modifier = modifier,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BonUiTheme.typoScheme.detailSmall400,
        )
    }
}
