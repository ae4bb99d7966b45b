package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.common.urlscheme.ExternalAppLinkHandler
import com.nhn.android.calendar.common.urlscheme.NaverMapLinkInfo
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.uilogic.state.rememberPagerUiState
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel
import com.nhn.android.calendar.feature.main.day.logic.rememberHeaderAnimatableState
import com.nhn.android.calendar.legacy.ui.AppToast
import timber.log.Timber
import java.time.LocalDate

/**
 * onBriefingDismissed and onShowFutureHabitCompleteError default to empty lambdas, so callers may
 * leave them out; the latter is wired to DayContent's onDayContentClick.
 */
@Composable
fun DayScreen(
    dayViewModel: DayViewModel,
    showBriefingCoachMark: () -> Unit,
    onBriefingClick: (BriefingScreenState) -> Unit,
    enableDayNestedScroll: (Boolean) -> Unit,
    onItemClick: (DayScreenState) -> Unit,
    onImageItemClick: (List<FileResource>, String, LocalDate?) -> Unit,
    onBriefingDismissed: () -> Unit = {},
    onShowFutureHabitCompleteError: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // off-screen updates arrive when the screen returns.
    val daySettings by dayViewModel.daySettings.collectAsStateWithLifecycle()
    // Page selection goes to selectDate (page, header and the day's schedules) and the end of a
    // scroll goes to resetScrollType, so the view model sees both steps.
    val pagerUiState = rememberPagerUiState(
        dayViewModel.pageUiState,
        dayViewModel::selectDate,
        dayViewModel::resetScrollType,
    )
    val headerScreenState by dayViewModel.headerScreenState.collectAsStateWithLifecycle()

    // Built from the view model's headerViewType and pagerIndex directly, not from the collected
    // headerScreenState.
    val headerAnimatableState = rememberHeaderAnimatableState(
        dayViewModel.headerViewType,
        dayViewModel.pagerIndex,
    )

    val briefingState by dayViewModel.briefingState.collectAsStateWithLifecycle()
    val dayPagerData by dayViewModel.dayPagerData.collectAsStateWithLifecycle()

    // Read here because LocalContext.current is available only during composition, while the map
    // callback below runs later on a click and uses this captured value.
    val context = LocalContext.current

    // Descendants read daySettings through LocalDaySettings instead of a parameter, and those
    // readers recompose when the settings change.
    CompositionLocalProvider(
        LocalDaySettings provides daySettings,
    ) {
        // On dismiss, skipTodayBriefing runs before the caller's onBriefingDismissed. For map
        // navigation, a null longitude or latitude becomes 0.0 in both the route params and the
        // fallback search URL. buildRouteParams takes longitude, latitude, name and SID, while
        // buildSearchUrl takes name, SID, longitude and latitude.
        DayContent(
            headerScreenState = headerScreenState,
            headerAnimatableState = headerAnimatableState,
            pagerUiState = pagerUiState,
            briefingScreenState = briefingState,
            dayPagerData = dayPagerData,
            showBriefingCoachMark = showBriefingCoachMark,
            onBriefingClick = onBriefingClick,
            onDismissBriefing = {
                dayViewModel.skipTodayBriefing()
                onBriefingDismissed()
            },
            enableDayNestedScroll = enableDayNestedScroll,
            onItemClick = onItemClick,
            onImageItemClick = onImageItemClick,
            onMapNavigationButtonClick = { it ->
                dayViewModel.getPlaceName(
                    it,
                    { locationName ->
                        ExternalAppLinkHandler.openMapLink(
                            context,
                            NaverMapLinkInfo(
                                queryParams = NaverMapLinkInfo.buildRouteParams(
                                    it.mapLongitude ?: 0.0,
                                    it.mapLatitude ?: 0.0,
                                    locationName,
                                    it.locationSID,
                                ),
                                fallbackUrl = NaverMapLinkInfo.buildSearchUrl(
                                    locationName,
                                    it.locationSID,
                                    it.mapLongitude ?: 0.0,
                                    it.mapLatitude ?: 0.0,
                                ),
                            ),
                        )
                    },
                    {
                        // Runs only when the place-name lookup fails: no map link is opened, and
                        // the user sees the network-failure toast.
                        Timber.i("[길찾기] 실제 장소명 조회 실패 (네트워크 이슈 혹은 Place API 서버 이슈)")
                        AppToast.showToast(R.string.fail_network_calendar_send)
                    },
                )
            },
            modifier = Modifier.fillMaxWidth(),
            onTodoOrHabitToggle = dayViewModel::changeTodoOrHabitStatus,
            onDayContentClick = onShowFutureHabitCompleteError,
        )
    }
}
