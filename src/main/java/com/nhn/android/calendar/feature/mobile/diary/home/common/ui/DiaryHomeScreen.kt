/*
 * Builds the diary home screen from three parts: a top bar, a navigation area that switches
 * between a feed view and a month view, and a floating write button drawn over the content. One
 * DiaryHomeScreenState is shared by all three parts. The top bar reads its list mode to choose the
 * toggle's icon and label, and asks it to navigate. The navigation host uses its navController,
 * and the button asks it to open a diary for the current date. Each click first sends an Nds
 * analytics event and then performs its action.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui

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
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.list.ui.DiaryFeedScreen
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components.DiaryMonthScreen
import com.nhn.android.calendar.feature.mobile.diary.home.R

import java.time.LocalDate

@Composable
fun DiaryHomeScreen(onBackClick: () -> Unit = {}) {
    // The same state instance goes to the top bar callbacks, the navigation area and the write
    // button, so all of them act on one navController.
    val state = rememberDiaryHomeScreenState()
    // The context is read here, during composition, because the write button's click lambda runs
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    // The trailing toggle shows the view that is not currently displayed. In list mode it shows
    // the month icon with the calendar-view label. Both header clicks send their event before
    // acting: back before onBackClick, and switch-view before navigateToCurrentRoute.
    DiaryHomeScaffold(
        topBar = {
            TopBar(
                topBarType = TopBarType.Basic,
                title = UiText.StringResource(R.string.diary),
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                leadingIcon = R.drawable.pwe_icon_back_24_semibold_outlined,
                leadingContentDescription = stringResource(id = R.string.accessibility_back),
                trailingIcon = viewToggleIconRes(state.isListMode()),
                trailingContentDescription = stringResource(id = viewToggleLabelRes(state.isListMode())),
                onLeadingClick = {
                    trackBackClick(state)
                    onBackClick()
                },
                onTrailingClick = {
                    trackSwitchViewClick(state)
                    state.navigateToCurrentRoute()
                },
            )
        },
        content = {
            DiaryHomeNavigationArea(
                state = state,
                modifier = Modifier.fillMaxSize(),
            )
        },
        fab = {
            DiaryWriteButton(
                modifier = Modifier
                    .padding(
                        end = dimensionResource(id = R.dimen.bottom_right_fab_margin),
                        bottom = dimensionResource(id = R.dimen.bottom_right_fab_margin),
                    )
                    .size(dimensionResource(id = R.dimen.common_fab_size))
                    .align(Alignment.BottomEnd),
                onClick = {
                    trackAddClick(state)
                    state.openDiaryWithCurrentDate(context)
                },
            )
        }
    )
}

/**
 * Stacks content and fab in one Box inside the Scaffold's inner padding, so the button floats over
 * the content and stays below the top bar. The fab lambda receives BoxScope so its caller can
 * position it with align.
 */
@Composable
private fun DiaryHomeScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    fab: @Composable BoxScope.() -> Unit,
) {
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
            // Content is emitted before fab, so the button is drawn on top; reversing these calls
            // would hide the button under the navigation area.
            content()
            fab()
        }
    }
}

/**
 * Declares two routes, feed and month, each with an optional startDate query argument, and makes
 * the feed the start destination.
 */
@Composable
private fun DiaryHomeNavigationArea(
    state: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        NavHost(
            navController = state.navController,
            startDestination = "home/feed?startDate={startDate}",
        ) {
            composable(
                route = "home/feed?startDate={startDate}",
                arguments = listOf(
                    navArgument("startDate") {
                        // Nullable because the start destination is entered without a startDate
                        // value, so the argument must accept its absence.
                        nullable = true
                    },
                ),
            ) { backStackEntry ->
                DiaryFeedScreen(
                    date = backStackEntry.readStartDate(),
                    diaryHomeScreenState = state,
                )
            }
            // Unlike the feed, which receives a possibly null date, the month screen falls back to
            // today's date when readStartDate returns null.
            composable(
                route = "home/month?startDate={startDate}",
                arguments = listOf(
                    navArgument("startDate") {
                        nullable = true
                    },
                ),
            ) { backStackEntry ->
                DiaryMonthScreen(
                    startDate = backStackEntry.readStartDate() ?: LocalDate.now(),
                    diaryHomeScreenState = state,
                )
            }
        }
    }
}

/**
 * Returns null when there are no arguments, no startDate, or the value is rejected by
 * DiaryHomeNavigationArgument.parseDate.
 */
private fun NavBackStackEntry.readStartDate(): LocalDate? {
    // Reads the argument under the same "startDate" key that both routes declare.
    val startDateString = arguments?.getString("startDate")
    return DiaryHomeNavigationArgument.parseDate(startDateString)
}

/**
 * Labels the target of the toggle: list mode gives the calendar-view description, and any other
 * mode gives the list-view description.
 */
@StringRes
private fun viewToggleLabelRes(isListMode: Boolean): Int {
    return if (isListMode) {
        R.string.accessibility_diary_calendar_view
    } else {
        R.string.accessibility_diary_list_view
    }
}

/**
 * Mirrors viewToggleLabelRes: list mode gives the month-view icon, and any other mode gives the
 * column-view icon.
 */
@DrawableRes
private fun viewToggleIconRes(isListMode: Boolean): Int {
    return if (isListMode) {
        R.drawable.pwe_icon_month_view_24_semibold_outlined
    } else {
        R.drawable.pwe_icon_column_view_24_semibold_outlined
    }
}

/**
 * onClick defaults to a no-op so the preview can render the button alone; size and placement come
 * entirely from the caller's modifier.
 */
@Composable
private fun DiaryWriteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = BonUiTheme.colorScheme.green.neutral.background.static.gray.`3`,
        contentColor = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pwe_icon_write_24_regular),
            contentDescription = stringResource(id = R.string.accessibility_write_diary),
        )
    }
}

/**
 * Each elvis return exits the whole function, so no ADD event is sent when either the screen or
 * the category is null. The category comes from the state here, while the back and switch-view
 * events always use HEADER.
 */
fun trackAddClick(diaryHomeScreenState: DiaryHomeScreenState) {
    Nds.sendEvent(
        screen = diaryHomeScreenState.getNdsScreen() ?: return,
        category = diaryHomeScreenState.getNdsCategory() ?: return,
        action = NdsEvents.Action.ADD,
    )
}

/**
 * Sends BACK under the HEADER category, and sends nothing when the state yields no screen.
 */
private fun trackBackClick(state: DiaryHomeScreenState) {
    Nds.sendEvent(
        screen = state.getNdsScreen() ?: return,
        category = NdsEvents.Category.HEADER,
        action = NdsEvents.Action.BACK,
    )
}

/**
 * Called before navigateToCurrentRoute in the top bar, so the screen it reports is read before the
 * view switch happens.
 */
fun trackSwitchViewClick(diaryHomeScreenState: DiaryHomeScreenState) {
    Nds.sendEvent(
        screen = diaryHomeScreenState.getNdsScreen() ?: return,
        category = NdsEvents.Category.HEADER,
        action = NdsEvents.Action.SWITCH_VIEW,
    )
}

/**
 * Renders the full screen in both light and night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryHomeScreenPreview() {
    DiaryHomeScreen()
}

/**
 * Renders the button alone at the screen's FAB size, without the margin and alignment that
 * DiaryHomeScreen adds.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryWriteButtonPreview() {
    DiaryWriteButton(
        modifier = Modifier.size(dimensionResource(id = R.dimen.common_fab_size)),
    )
}
