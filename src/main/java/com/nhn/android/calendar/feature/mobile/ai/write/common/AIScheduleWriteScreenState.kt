/*
 * Holds the UI state and actions for an AI schedule-writing screen shown in a modal bottom sheet
 * with its own navigation graph. rememberAIScheduleWriteScreenState builds the navigation
 * controller, sheet state, snackbar host, navigator and coroutine scope. It adds a rule that
 * decides whether the sheet may change state, and creates one AIScheduleWriteScreenState that
 * survives recreation by saving only its input mode. The state class exposes observable flags for
 * sheet, closing, keyboard and multi-window status, plus flows for keyboard height and whether the
 * input route is current. Closing goes only through cancel or finishWithSuccess, which record a
 * result and then hide the sheet before setting isClosing.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.rememberNavController
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.ai.write.common.navigation.AIScheduleRoute
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetAnchor
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetState
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.rememberAIModalBottomSheetState
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberBottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberCalendarNavigator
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

/**
 * Sentinel meaning no index has been chosen.
 */
const val NO_INDEX = -1
/**
 * Only the sentinel itself is rejected, so isValidIndex(0) is true, isValidIndex(-1) is false, and
 * any other negative number still counts as valid.
 */
fun isValidIndex(index: Int): Boolean = index != NO_INDEX

/**
 * The sheet-state rule below reads the two initial flags through rememberUpdatedState, so it uses
 * the caller's latest arguments on every state change.
 */
@Composable
fun rememberAIScheduleWriteScreenState(
    startInputMode: AIInputMode,
    initialIsBottomSheetOpen: Boolean = false,
    initialIsSnackbarShowing: Boolean = true,
): AIScheduleWriteScreenState {
    val navHostController = rememberNavController()
    val bottomSheetEventDispatcher = rememberBottomSheetEventDispatcher()
    // rememberUpdatedState lets the confirmStateChange lambda, captured once by the sheet state,
    // read the latest arguments instead of those from the first composition.
    val isBottomSheetOpened by rememberUpdatedState(initialIsBottomSheetOpen)
    val isSnackbarOpen by rememberUpdatedState(initialIsSnackbarShowing)
    val aiModalBottomSheetState = rememberAIModalBottomSheetState(
        initialValue = AIModalBottomSheetAnchor.HIDDEN,
        // BottomSheet가 완전히 닫힐 경우 스낵바 (명령어 입력 예시) 가 보여지고 있는 경우에는 다시 닫았던 BottomSheet를 복원
        // 바텀시트 close를 취소할지 혹은 어디까지 close를 진행할지 정의
        confirmStateChange = {
            if (!isBottomSheetOpened) {
                // When the sheet is not meant to be open, an event is dispatched either way; the
                // returned value alone decides whether the requested change is accepted (snackbar
                // showing) or refused (no snackbar).
                if (isSnackbarOpen) {
                    // 명령어 알림 스낵바와 함께 바텀시트가 열려있는 경우 그 상태 적용
                    bottomSheetEventDispatcher.dispatch(true)
                    true
                } else {
                    bottomSheetEventDispatcher.dispatch(true)
                    false
                }
            } else {
                // While the caller reports the sheet open, every requested state change is
                // accepted without dispatching.
                true
            }
        }
    )
    val snackbarHostState = remember { SnackbarHostState() }
    val calendarNavigator = rememberCalendarNavigator()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The listed collaborators act as keys, so if any of them changes, a fresh state object is
    // built from startInputMode. After recreation, the saved input mode is restored and combined
    // with the current collaborators.
    val screenState = rememberSaveable(
        navHostController,
        bottomSheetEventDispatcher,
        aiModalBottomSheetState,
        snackbarHostState,
        calendarNavigator,
        coroutineScope,
        saver = Saver(
            save = {
                 it.inputMode
            },
            restore = {
                AIScheduleWriteScreenState(
                    startInputMode = it,
                    navController = navHostController,
                    bottomSheetState = aiModalBottomSheetState,
                    snackbarHostState = snackbarHostState,
                    bottomSheetEventDispatcher = bottomSheetEventDispatcher,
                    calendarNavigator = calendarNavigator,
                    keyboardHeightCache = KeyboardHeightCache(context.applicationContext),
                    coroutineScope = coroutineScope,
                )
            }
        )
    ) {
        AIScheduleWriteScreenState(
            startInputMode = startInputMode,
            navController = navHostController,
            bottomSheetState = aiModalBottomSheetState,
            snackbarHostState = snackbarHostState,
            bottomSheetEventDispatcher = bottomSheetEventDispatcher,
            calendarNavigator = calendarNavigator,
            keyboardHeightCache = KeyboardHeightCache(context.applicationContext),
            coroutineScope = coroutineScope,
        )
    }

    // A context that does not reach a ComponentActivity yields null here, and the multi-window
    // flag then falls back to false.
    val activity = context.findActivity() as? ComponentActivity

    // Runs on every composition, so isInMultiWindowMode follows the activity whenever this
    // function recomposes.
    screenState.updateMultiWindowMode(activity?.isInMultiWindowMode ?: false)

    return screenState
}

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
     * Emits -1 until the cache produces a height. WhileSubscribed(5000) keeps reading the cache
     * for five seconds after the last collector leaves, so brief gaps in collection do not restart
     * it.
     */
    val keyboardHeight: StateFlow<Int> = keyboardHeightCache.keyboardHeightFlow
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            -1,
        )

    /**
     * Starts as true before any back stack entry arrives, then tracks whether the current
     * destination's route equals the input route pattern.
     */
    val aiInputShowing: StateFlow<Boolean> = navController.currentBackStackEntryFlow
        .map { it.destination.route == "ai_input?start_input_mode={start_input_mode}" }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5000),
            true,
        )

    /**
     * Stays null until cancel or finishWithSuccess sets it, and both set it before the sheet
     * begins hiding.
     */
    var result: AIScheduleWriteContract.Result? = null
        private set

    /**
     * Backed by snapshot state, so composables that read it recompose when it changes.
     */
    private val inputModeState = mutableStateOf(startInputMode)
    val inputMode: AIInputMode get() = inputModeState.value

    var isSheetOpen by mutableStateOf(true)
        private set
    var isClosing by mutableStateOf(false)
        private set
    var isKeyboardShown by mutableStateOf(false)
        private set

    var isInMultiWindowMode by mutableStateOf(false)
        private set

    private var snackBarJob: Job? = null

    /**
     * Unlike aiInputShowing, this reads the controller's current destination at the moment it is
     * called rather than through a flow.
     */
    val isAiInputShowing: Boolean get() = navController.currentDestination?.route == "ai_input?start_input_mode={start_input_mode}"

    val isBottomSheetExpanded: Boolean get() = bottomSheetState.currentAnchor == AIModalBottomSheetAnchor.EXPANDED

    val bottomSheetAnchor: AIModalBottomSheetAnchor get() = bottomSheetState.targetAnchor

    /**
     * Pops the back stack up to and including the input route entry before the new destination is
     * pushed.
     */
    private fun NavOptionsBuilder.navigateToAiInput() =
        this.popUpTo("ai_input?start_input_mode={start_input_mode}") { inclusive = true }

    private fun NavOptionsBuilder.navigateToAiConfirm() =
        this.popUpTo("ai_confirm?user_query={user_query}") { inclusive = true }

    /**
     * The query is URI-encoded before it is placed in the route. If encoding throws, nothing is
     * navigated and the function returns Unit.
     */
    fun openAiInputWithQuery(userQuery: String): Unit =
        runCatching { Uri.encode(userQuery) }.getOrNull()?.let {
            navController.navigate(
                route = AIScheduleRoute.buildConfirmRoute(it),
                builder = { navigateToAiInput() },
            )
        } ?: Unit

    /**
     * Builds the route from the current input mode, popping up to and including the confirm route
     * entry.
     */
    fun openAiConfirm() {
        navController.navigate(
            route = AIScheduleRoute.buildInputRoute(inputMode),
            builder = { navigateToAiConfirm() },
        )
    }

    fun setInputMode(inputMode: AIInputMode) {
        inputModeState.value = inputMode
    }

    fun updateMultiWindowMode(isInMultiWindowMode: Boolean) {
        this.isInMultiWindowMode = isInMultiWindowMode
    }

    /**
     * Cancelling the previous job ends its pending showSnackbar wait, so at most one snackbar
     * coroutine from this method is active at a time.
     */
    fun showSnackBar(message: String) {
        snackBarJob?.cancel()
        snackBarJob = coroutineScope.launch { snackbarHostState.showSnackbar(message) }
    }

    fun openCalendarHome(context: Context) {
        calendarNavigator.startAIScheduleEdit(context, true)
    }

    /**
     * Caching runs in a coroutine; observers see the new value through keyboardHeight once the
     * cache flow emits it.
     */
    fun updateKeyboardHeight(height: Int) {
        coroutineScope.launch {
            keyboardHeightCache.cacheKeyboardHeight(height)
        }
    }

    fun updateKeyboardShown(value: Boolean) {
        isKeyboardShown = value
    }

    /**
     * Defaults to false, whereas the sheet-state rule always dispatches true.
     */
    fun dispatchBottomSheetEvent(newIsClosingState: Boolean = false) {
        bottomSheetEventDispatcher.dispatch(newIsClosingState)
    }

    /**
     * isSheetOpen is false while the expand animation runs and becomes true only after expand
     * returns.
     */
    fun expandBottomSheet() {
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
     * The sheet is hidden first so that isClosing turns true only after the hide finishes;
     * isSheetOpen drops to false at the start.
     */
    private fun finish() {
        coroutineScope.launch {
            isSheetOpen = false
            // The screen is marked as closing only after the sheet has been hidden.
            bottomSheetState.hide()
            isClosing = true
        }
    }

    /**
     * Cancels the snackbar job that showSnackBar launched, if any; calling it when none exists
     * does nothing.
     */
    fun cancelSnackBarJob() {
        snackBarJob?.cancel()
    }
}
