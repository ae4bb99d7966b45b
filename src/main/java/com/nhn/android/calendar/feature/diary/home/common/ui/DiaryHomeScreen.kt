/*
 * Builds the diary home screen: a scaffold with a top bar, a navigation host that shows either a
 * feed or a month view of diary entries, and a floating write button drawn over that content. One
 * remembered DiaryHomeScreenState is shared by every part. Its isListMode picks the top bar's
 * switch icon and label, its navController drives the NavHost, and its ndsScreen and ndsCategory
 * feed the Nds events. Each click handler sends its event before it acts, so the event reflects
 * the state as it was before navigation or going back. Both routes take an optional startDate
 * argument, which readStartDate turns into a LocalDate.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.diary.home.list.ui.DiaryFeedScreen
import com.nhn.android.calendar.feature.diary.home.month.ui.components.DiaryMonthScreen
import java.time.LocalDate

@Composable
fun DiaryHomeScreen(
    onBackPressed: () -> Unit = {},
) {
    // Remembered, so the same instance lasts across recompositions; the top bar, navigation area
    // and button handlers all read this one object.
    val state = rememberDiaryHomeScreenState()
    // Read here in composition because the write button's click lambda runs outside composition,
    // where LocalContext cannot be read, yet openDiaryWithDate needs a Context.
    val context = LocalContext.current

    DiaryHomeScaffold(
        topBar = {
            TopBar(
                type = TopBarType.Basic,
                title = UiText.StringResource(R.string.diary),
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                leftIcon = R.drawable.pwe_icon_back_24_semibold_outlined,
                leftIconContentDescription = stringResource(R.string.accessibility_back),
                rightIcon = getViewSwitchIconRes(state.isListMode),
                rightIconContentDescription = stringResource(getViewSwitchLabelRes(state.isListMode)),
                onClickLeftIcon = {
                    sendBackNdsEvent(state)
                    onBackPressed()
                },
                onClickRightIcon = {
                    sendSwitchViewNdsEvent(state)
                    state.navigateByCurrentRoute()
                },
            )
        },
        content = {
            DiaryHomeNavigationArea(
                state = state,
                modifier = Modifier.fillMaxSize(),
            )
        },
        floatingActionButton = {
            DiaryWriteButton(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.bottom_right_fab_margin),
                        bottom = dimensionResource(id = R.dimen.bottom_right_fab_margin),
                    )
                    .size(dimensionResource(id = R.dimen.common_fab_size))
                    .align(Alignment.BottomEnd),
            ) {
                // Sent before opening the diary so the event carries the screen and category
                // current at click time.
                sendAddNdsEvent(state)
                state.openDiaryWithDate(context)
            }
        },
    )
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryHomeScreenPreview() {
    // Uses the default no-op onBackPressed, so the back icon only sends its event in previews.
    DiaryHomeScreen()
}

@Composable
private fun DiaryHomeNavigationArea(
    state: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // The start destination leaves {startDate} unfilled, so the feed first opens with no date
        // argument.
        NavHost(
            navController = state.navController,
            startDestination = "home/feed?startDate={startDate}",
        ) {
            // Feed route: a missing startDate reaches DiaryFeedScreen as null and is passed on
            // unchanged.
            composable(
                route = "home/feed?startDate={startDate}",
                arguments = listOf(
                    navArgument("startDate") {
                        // Marked nullable so the route can be navigated to without a startDate
                        // query value.
                        nullable = true
                    },
                ),
            ) { backStackEntry ->
                DiaryFeedScreen(
                    initialDate = backStackEntry.readStartDate(),
                    state = state,
                )
            }
            // Month route: unlike the feed, a missing or unreadable startDate falls back to
            // LocalDate.now(), so DiaryMonthScreen always gets a non-null date.
            composable(
                route = "home/month?startDate={startDate}",
                arguments = listOf(
                    navArgument("startDate") {
                        nullable = true
                    },
                ),
            ) { backStackEntry ->
                DiaryMonthScreen(
                    initialDate = backStackEntry.readStartDate() ?: LocalDate.now(),
                    state = state,
                )
            }
        }
    }
}

@Composable
private fun DiaryHomeScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    floatingActionButton: @Composable BoxScope.() -> Unit,
) {
    // The Scaffold's inner padding is applied to the Box below, keeping both content and the
    // button clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBar,
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Drawing order matters: content is placed first and the button second, so the button
            // sits above it. The button lambda runs in BoxScope so it can align itself to
            // BottomEnd instead of the Box's Center default.
            content()
            floatingActionButton()
        }
    }
}

@Composable
private fun DiaryWriteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Only the click handler and modifier come from the caller; the color and pencil icon are
    // fixed here.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = BonUiTheme.colorScheme.green.neutral.background.static.gray.`3`,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pwe_icon_pencil_wt_24_bold_outlined),
            contentDescription = stringResource(R.string.accessibility_add_schedule),
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryWriteButtonPreview() {
    DiaryWriteButton(
        modifier = Modifier.size(dimensionResource(id = R.dimen.common_fab_size)),
    )
}

@StringRes
private fun getViewSwitchLabelRes(isListMode: Boolean): Int {
    // The label names the view the button switches to: list mode offers the calendar view, any
    // other mode offers the list view.
    return if (isListMode) {
        R.string.accessibility_diary_calendar_view
    } else {
        R.string.accessibility_diary_list_view
    }
}

@DrawableRes
private fun getViewSwitchIconRes(isListMode: Boolean): Int {
    // Paired with getViewSwitchLabelRes: list mode shows the month icon, the other mode shows the
    // column icon, so icon and spoken label match.
    return if (isListMode) {
        R.drawable.pwe_icon_month_view_24_semibold_outlined
    } else {
        R.drawable.pwe_icon_column_view_24_semibold_outlined
    }
}

private fun NavBackStackEntry.readStartDate(): LocalDate? {
    // With no arguments bundle the raw value is null; either way it goes to fromIsoString, whose
    // result, null included, is returned as is.
    val rawDate = arguments?.getString("startDate")
    return DiaryHomeNavigationArgument.fromIsoString(rawDate)
}

// Events are only sent when the current screen and category are known.
fun sendAddNdsEvent(diaryHomeScreenState: DiaryHomeScreenState) {
    // Either value being null ends the call quietly with no event sent.
    val screen = diaryHomeScreenState.ndsScreen ?: return
    val category = diaryHomeScreenState.ndsCategory ?: return
    Nds.sendEvent(screen, category, NdsEvents.Action.ADD)
}

/**
 * Only the screen must be known; the category is fixed to HEADER because this event comes from the
 * top bar's back icon.
 */
private fun sendBackNdsEvent(state: DiaryHomeScreenState) {
    val screen = state.ndsScreen ?: return
    Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
}

fun sendSwitchViewNdsEvent(diaryHomeScreenState: DiaryHomeScreenState) {
    // Like the back event, this uses the fixed HEADER category and is skipped when ndsScreen is
    // null.
    val screen = diaryHomeScreenState.ndsScreen ?: return
    Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.SWITCH_VIEW)
}
