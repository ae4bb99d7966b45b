/*
 * Holds the diary home screen's navigation and date state, opening the diary detail activity
 * through the given result launcher and switching between the feed and month routes. currentDate
 * is kept under a lock: requestRefresh sets it, and clearDateLock releases it before each detail
 * launch or route switch. The refresh flag flow and the counter are set here for other screens to
 * observe. Route strings are matched literally to pick the start date, the navigation target and
 * the Nds screen and category.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.logic

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeNavigationArgument
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeRoute
import com.nhn.android.calendar.legacy.ui.EditorStartController
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Stable
class DiaryHomeScreenState(
    val navController: NavHostController,
    private val diaryDetailLauncher: ManagedActivityResultLauncher<Intent, LocalDate?>,
) {

    /**
     * Set to true by enableRefresh and to false by disableRefresh. Readers only get the read-only
     * StateFlow.
     */
    private val mutableRefreshFlow = MutableStateFlow<Boolean>(false)
    val refreshFlow: StateFlow<Boolean> = mutableRefreshFlow.asStateFlow()

    /**
     * Starts at the device's today. It changes only through updateDate, which honours the date
     * lock.
     */
    var currentDate = LocalDate.now()
        private set

    /**
     * This is Compose snapshot state, so each increment in requestRefresh recomposes any
     * composable that reads it.
     */
    var counter by mutableIntStateOf(0)
        private set

    private var _isDateLocked = false
    val isDateLocked get() = _isDateLocked

    /**
     * Locks the date so that later updateDate calls without ignoreDateLock are dropped. For
     * example, once a detail result sets date X, currentDate stays X until clearDateLock runs.
     */
    fun requestRefresh() {
        _isDateLocked = true
        counter++
    }

    fun enableRefresh() {
        mutableRefreshFlow.value = true
    }

    fun disableRefresh() {
        mutableRefreshFlow.value = false
    }

    fun openDiaryDetail(
        context: Context,
        id: Long,
    ) {
        // Unlocks the date before leaving the screen, so dates reported afterwards update
        // currentDate again.
        clearDateLock()

        val intent = DiaryDetailActivity.getDiaryStartWithIdIntent(
            context = context,
            diaryEventId = id,
        )
        diaryDetailLauncher.launch(intent)
    }

    /**
     * 특정 조건에 따라 시작 날짜를 다르게 받음
     *  1. month 상태에서는, [currentDate]가 유지됨
     *  2. list 상태에서는, 시스템 날짜를 그대로 사용함
     */
    fun openDiaryWithCurrentDate(context: Context) {
        // Returns without launching anything when EditorStartController reports the editor as
        // unavailable.
        if (!isEditorAvailable(context)) return

        val route = currentRoute() ?: return
        // Only the month route keeps currentDate. The feed route, or any other route, starts from
        // today.
        val startDate = if (route == "home/month?startDate={startDate}") currentDate else LocalDateSupport.today()

        clearDateLock()

        val intent = DiaryDetailActivity.getDiaryStartWithDateIntent(
            context = context,
            date = startDate,
            navigateFromDiaryHome = true,
        )
        diaryDetailLauncher.launch(intent)
    }

    fun updateDate(
        date: LocalDate,
        ignoreDateLock: Boolean = false,
    ) {
        // Example: the date is locked and ignoreDateLock is false, so the date is skipped and
        // currentDate is unchanged.
        if (!_isDateLocked || ignoreDateLock) {
            currentDate = date
        }
    }

    /**
     * 현재 route에 따라서, list/month 화면으로 이동함
     */
    fun navigateToCurrentRoute() {
        val route = currentRoute() ?: return

        // A route other than these two does nothing.
        when (route) {
            "home/feed?startDate={startDate}" -> navigateToFeed()
            "home/month?startDate={startDate}" -> navigateToMonth()
        }
    }

    /**
     * Reads the back stack as Compose state, so the caller recomposes when the destination
     * changes.
     */
    @Composable
    fun isListMode() = navController.currentBackStackEntryAsState().value?.destination?.route == "home/feed?startDate={startDate}"

    private fun navigateToMonth() {
        clearDateLock()

        // Reached while on the month route. It opens the feed route with currentDate and pops the
        // month entry inclusively, so the two routes replace each other instead of stacking.
        navController.navigate(DiaryHomeRoute.feedRoute(DiaryHomeNavigationArgument(currentDate))) {
            popUpTo("home/month?startDate={startDate}") {
                inclusive = true
            }
        }
    }

    private fun navigateToFeed() {
        clearDateLock()

        // Reached while on the feed route. It opens the month route with currentDate and pops the
        // feed entry inclusively.
        navController.navigate(DiaryHomeRoute.monthRoute(DiaryHomeNavigationArgument(currentDate))) {
            popUpTo("home/feed?startDate={startDate}") {
                inclusive = true
            }
        }
    }

    fun getNdsScreen(): NdsEvents.Screen? {
        // Returns null for any route other than feed or month.
        return when (currentRoute()) {
            "home/feed?startDate={startDate}" -> NdsEvents.Screen.DIARY_FEED_VIEW
            "home/month?startDate={startDate}" -> NdsEvents.Screen.DIARY_MONTHLY_VIEW
            else -> null
        }
    }

    fun getNdsCategory(): NdsEvents.Category? {
        return when (currentRoute()) {
            "home/feed?startDate={startDate}" -> NdsEvents.Category.LIST
            "home/month?startDate={startDate}" -> NdsEvents.Category.VIEW
            else -> null
        }
    }

    private fun currentRoute(): String? {
        return navController.currentDestination?.route
    }

    private fun isEditorAvailable(context: Context): Boolean {
        return EditorStartController.isValidAppAvailable(context, true, false)
    }

    fun clearDateLock() {
        _isDateLocked = false
    }
}
