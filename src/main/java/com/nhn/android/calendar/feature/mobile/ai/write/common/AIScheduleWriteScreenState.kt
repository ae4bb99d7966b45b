package com.nhn.android.calendar.feature.mobile.ai.write.common

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.ai.write.common.navigation.AIScheduleRoute
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetAnchor
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetState
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.KeyboardHeightCache
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Stable
@Suppress("LongParameterList")
class AIScheduleWriteScreenState(
    startInputMode: AIInputMode,
    val navController: NavHostController,
    val bottomSheetState: AIModalBottomSheetState,
    val snackbarHostState: SnackbarHostState,
    private val bottomSheetEventDispatcher: BottomSheetEventDispatcher,
    private val calendarNavigator: CalendarNavigator,
    private val keyboardHeightCache: KeyboardHeightCache,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Holds -1 until the cache emits. WhileSubscribed(5000) keeps the upstream alive for 5 seconds
     * after the last collector leaves, so a brief recomposition or rotation does not restart it.
     */
    val keyboardHeight: StateFlow<Int> = keyboardHeightCache.keyboardHeightFlow
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            -1,
        )

    /**
     * Starts as true, before the back stack emits its first entry. The route string must match the
     * registered input route exactly.
     */
    val aiInputShowing: StateFlow<Boolean> = navController.currentBackStackEntryFlow
        .map { it.destination.route == "ai_input?start_input_mode={start_input_mode}" }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            true,
        )

    /**
     * Stays null until cancel or finishWithSuccess runs. A later call overwrites the earlier
     * result.
     */
    var result: AIScheduleWriteContract.Result? = null
        private set

    var inputMode: AIInputMode = startInputMode
        private set

    var isSheetOpen by mutableStateOf(true)
        private set
    var isClosing by mutableStateOf(false)
        private set
    var isKeyboardShown by mutableStateOf(false)
        private set

    private var snackBarJob: Job? = null

    val isAiInputShowing: Boolean get() = navController.currentDestination?.route == "ai_input?start_input_mode={start_input_mode}"

    val isBottomSheetExpanded: Boolean get() = bottomSheetState.currentAnchor == AIModalBottomSheetAnchor.EXPANDED

    val bottomSheetAnchor: AIModalBottomSheetAnchor get() = bottomSheetState.targetAnchor

    /**
     * Inclusive popUpTo removes that destination and everything above it, so repeated navigation
     * does not stack duplicate entries.
     */
    private fun NavOptionsBuilder.navigateToAiInput() =
        this.popUpTo("ai_input?start_input_mode={start_input_mode}") { inclusive = true }

    private fun NavOptionsBuilder.navigateToAiConfirm() =
        this.popUpTo("ai_confirm?user_query={user_query}") { inclusive = true }

    fun openAiInputWithQuery(userQuery: String): Unit =
        runCatching { Uri.encode(userQuery) }.getOrNull()?.let {
            navController.navigate(
                route = AIScheduleRoute.buildConfirmRoute(it),
                builder = { navigateToAiInput() },
            )
        } ?: Unit

    fun openAiConfirm() {
        navController.navigate(
            route = AIScheduleRoute.buildInputRoute(inputMode),
            builder = { navigateToAiConfirm() },
        )
    }

    fun setInputMode(inputMode: AIInputMode) {
        this.inputMode = inputMode
    }

    fun showSnackBar(message: String) {
        // Cancelling the previous job dismisses any snackbar it is still showing, so a new message
        // replaces the old one instead of queueing behind it.
        snackBarJob?.cancel()
        snackBarJob = coroutineScope.launch { snackbarHostState.showSnackbar(message) }
    }

    fun openCalendarHome(context: Context) {
        calendarNavigator.startAIScheduleEdit(context, true)
    }

    fun updateKeyboardHeight(height: Int) {
        // Caching runs asynchronously, so this returns before the height is stored.
        coroutineScope.launch {
            keyboardHeightCache.cacheKeyboardHeight(height)
        }
    }

    fun updateKeyboardShown(value: Boolean) {
        isKeyboardShown = value
    }

    fun dispatchBottomSheetEvent(newIsClosingState: Boolean = false) {
        bottomSheetEventDispatcher.dispatch(newIsClosingState)
    }

    fun expandBottomSheet() {
        // isSheetOpen is false while expand() suspends and becomes true only after it returns. If
        // the coroutine is cancelled mid-animation, it stays false.
        coroutineScope.launch {
            isSheetOpen = false
            bottomSheetState.expand()
            isSheetOpen = true
        }
    }

    fun cancel(reason: String? = null) {
        result = AIScheduleWriteContract.Result.Cancel(reason)
        finish()
    }

    fun finishWithSuccess(registeredEventCount: Int, anchorTargetDate: LocalDate) {
        result = AIScheduleWriteContract.Result.Success(registeredEventCount, anchorTargetDate)
        finish()
    }

    /**
     * The result is always assigned before this runs, so it is already set when isClosing turns
     * true.
     */
    private fun finish() {
        coroutineScope.launch {
            isSheetOpen = false
            // The screen is marked as closing only after the sheet has been hidden.
            bottomSheetState.hide()
            isClosing = true
        }
    }

    fun cancelSnackBarJob() {
        snackBarJob?.cancel()
    }
}
