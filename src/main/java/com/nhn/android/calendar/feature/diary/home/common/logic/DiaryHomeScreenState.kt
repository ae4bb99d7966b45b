/*
 * Holds the state of the diary home screen: a navigation controller, a selected date and a boolean
 * flag. The current navigation route pattern decides the analytics category and screen, which
 * route to re-navigate to, and which date the editor opens with. The selected date can be locked,
 * so that updates that are not forced are ignored. Opening the diary detail screen and navigating
 * both clear the lock first. The diary detail activity is started through the injected result
 * launcher, and the date it returns comes back through code outside this class.
 */
package com.nhn.android.calendar.feature.diary.home.common.logic

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.diary.home.common.ui.DiaryHomeNavigationArgument
import com.nhn.android.calendar.feature.diary.home.common.ui.DiaryHomeRoute
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity
import com.nhn.android.calendar.legacy.ui.EditorStartController
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Stable
class DiaryHomeScreenState(
    val navController: NavHostController,
    private val diaryDetailLauncher: ManagedActivityResultLauncher<Intent, LocalDate>,
) {
    /**
     * Raised by setFlag and lowered by clearFlag; observers read it through the read-only flag.
     */
    private val mutableFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = mutableFlag.asStateFlow()

    /**
     * Starts at the current date when the state is built, and is passed as the start date whenever
     * the feed or month route is rebuilt.
     */
    var date: LocalDate = LocalDate.now()
        private set

    /**
     * Matches the route pattern, not the actual startDate value; any other destination, or no
     * destination at all, gives null.
     */
    val category: NdsEvents.Category?
        get() = when (getCurrentRoute()) {
            "home/feed?startDate={startDate}" -> NdsEvents.Category.LIST
            "home/month?startDate={startDate}" -> NdsEvents.Category.VIEW
            else -> null
        }

    val screen: NdsEvents.Screen?
        get() = when (getCurrentRoute()) {
            "home/feed?startDate={startDate}" -> NdsEvents.Screen.DIARY_FEED_VIEW
            "home/month?startDate={startDate}" -> NdsEvents.Screen.DIARY_MONTHLY_VIEW
            else -> null
        }

    /**
     * Reads the back stack entry as Compose state, so callers recompose when the destination
     * changes, unlike category and screen, which read the destination only once per access.
     */
    val isListMode: Boolean
        @Composable
        get() {
            val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
            return currentNavBackStackEntry?.destination?.route == "home/feed?startDate={startDate}"
        }

    /**
     * While true, updateDate ignores calls that do not pass force.
     */
    var isDateLocked: Boolean = false
        private set

    fun clearFlag() {
        mutableFlag.value = false
    }

    fun lockDate() {
        isDateLocked = true
    }

    /**
     * Navigates again to the route that is showing, now with the current date, and replaces the
     * existing entry; routes other than feed and month do nothing.
     */
    fun navigateByCurrentRoute() {
        when (getCurrentRoute()) {
            "home/feed?startDate={startDate}" -> navigateToFeedRoute()
            "home/month?startDate={startDate}" -> navigateToMonthRoute()
            else -> Unit
        }
    }

    /**
     * Clears the lock before launching, so it does not carry over from an earlier result.
     */
    fun openDiaryDetail(context: Context, diaryId: Long) {
        unlockDate()
        val intent = DiaryDetailActivity.getDiaryDetailIntent(context, diaryId)
        diaryDetailLauncher.launch(intent)
    }

    fun openDiaryWithDate(context: Context) {
        // An unavailable editor, or no current destination, returns early without clearing the
        // lock or launching.
        if (!isEditorAvailable(context)) return

        val currentRoute = getCurrentRoute() ?: return
        // The month view opens the editor on the selected date; the feed view and any other route
        // use today.
        val targetDate = when (currentRoute) {
            "home/month?startDate={startDate}" -> date
            else -> LocalDateSupport.today()
        }

        unlockDate()
        val intent = DiaryDetailActivity.getDiaryStartWithDateIntent(context, targetDate, true)
        diaryDetailLauncher.launch(intent)
    }

    fun setFlag() {
        mutableFlag.value = true
    }

    fun unlockDate() {
        isDateLocked = false
    }

    /**
     * Example: while locked, updateDate(d) leaves date unchanged, but updateDate(d, force = true)
     * sets it and keeps the lock.
     */
    fun updateDate(next: LocalDate, force: Boolean = false) {
        if (isDateLocked && !force) return
        date = next
    }

    private fun getCurrentRoute(): String? = navController.currentDestination?.route

    private fun isEditorAvailable(context: Context): Boolean =
        EditorStartController.isValidAppAvailable(context, true, false)

    private fun navigateToFeedRoute() {
        unlockDate()
        navController.navigate(
            route = DiaryHomeRoute.feedRouteFor(DiaryHomeNavigationArgument(date)),
        ) {
            // Popping the existing feed entry, inclusive, makes the new one replace it instead of
            // stacking a second feed destination.
            popUpTo("home/feed?startDate={startDate}") { inclusive = true }
        }
    }

    private fun navigateToMonthRoute() {
        unlockDate()
        navController.navigate(
            route = DiaryHomeRoute.monthRouteFor(DiaryHomeNavigationArgument(date)),
        ) {
            // Same replacement as for the feed route, applied to the month entry.
            popUpTo("home/month?startDate={startDate}") { inclusive = true }
        }
    }
}
