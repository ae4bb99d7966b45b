/*
 * Builds and keeps the state holder for the AI schedule-writing screen, including the navigation
 * controller, bottom sheet, snackbar, navigator, keyboard-height cache and coroutine scope. The
 * remember function creates these once per composition and wires the bottom sheet's change check
 * to the dispatcher. It wraps them in one AIScheduleWriteScreenState, and only the input mode is
 * saved across recreation. Each recomposition then pushes the hosting activity's multi-window flag
 * into the holder, which composables read as snapshot state.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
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
import androidx.navigation.compose.rememberNavController
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetAnchor
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetState
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.rememberAIModalBottomSheetState
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberBottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberCalendarNavigator
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.KeyboardHeightCache
import kotlinx.coroutines.CoroutineScope

/**
 * Sentinel for "no position"; isValidIndex checks only for this exact value, so any other number,
 * even -2, counts as valid.
 */
const val NO_INDEX = -1
fun isValidIndex(index: Int): Boolean = index != NO_INDEX

@Composable
fun rememberAIScheduleWriteScreenState(
    startInputMode: AIInputMode,
    initialIsBottomSheetOpen: Boolean = false,
    initialIsSnackbarShowing: Boolean = true,
): AIScheduleWriteScreenState {
    val navHostController = rememberNavController()
    val bottomSheetEventDispatcher = rememberBottomSheetEventDispatcher()
    // rememberUpdatedState lets the confirmValueChange lambda, created once with the sheet state,
    // read the caller's latest flag on each call instead of the value from the first composition.
    val isBottomSheetOpened by rememberUpdatedState(initialIsBottomSheetOpen)
    val isSnackbarOpen by rememberUpdatedState(initialIsSnackbarShowing)
    val aiModalBottomSheetState = rememberAIModalBottomSheetState(
        initialValue = AIModalBottomSheetAnchor.HIDDEN,
        // BottomSheet가 완전히 닫힐 경우 스낵바 (명령어 입력 예시) 가 보여지고 있는 경우에는 다시 닫았던 BottomSheet를 복원
        // 바텀시트 close를 취소할지 혹은 어디까지 close를 진행할지 정의
        confirmValueChange = {
            if (!isBottomSheetOpened) {
                // When the caller reports the sheet as closed, both branches dispatch true. The
                // proposed anchor change is accepted only while the snackbar flag is true and is
                // vetoed otherwise.
                if (isSnackbarOpen) {
                    // 명령어 알림 스낵바와 함께 바텀시트가 열려있는 경우 그 상태 적용
                    bottomSheetEventDispatcher.dispatch(true)
                    true
                } else {
                    bottomSheetEventDispatcher.dispatch(true)
                    false
                }
            } else {
                // While the caller reports the sheet as open, every anchor change is accepted
                // without dispatching anything.
                true
            }
        }
    )
    val snackbarHostState = remember { SnackbarHostState() }
    val calendarNavigator = rememberCalendarNavigator()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The listed objects act as keys, so if any of them is a new instance on recomposition, the
    // holder is rebuilt from startInputMode. The saver stores only inputMode; on restore, every
    // other dependency comes from the current composition, and a new KeyboardHeightCache is made.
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
                    inputMode = it,
                    navHostController = navHostController,
                    aiModalBottomSheetState = aiModalBottomSheetState,
                    snackbarHostState = snackbarHostState,
                    bottomSheetEventDispatcher = bottomSheetEventDispatcher,
                    calendarNavigator = calendarNavigator,
                    keyboardHeightCache = KeyboardHeightCache(context.applicationContext),
                    coroutineScope = coroutineScope,
                )
            }
        )
    ) {
        // The cache is given the application context, not the activity context from LocalContext.
        AIScheduleWriteScreenState(
            inputMode = startInputMode,
            navHostController = navHostController,
            aiModalBottomSheetState = aiModalBottomSheetState,
            snackbarHostState = snackbarHostState,
            bottomSheetEventDispatcher = bottomSheetEventDispatcher,
            calendarNavigator = calendarNavigator,
            keyboardHeightCache = KeyboardHeightCache(context.applicationContext),
            coroutineScope = coroutineScope,
        )
    }

    // If the context chain does not lead to a ComponentActivity, the safe cast yields null and
    // multi-window mode is reported as false.
    val activity = context.findActivity() as? ComponentActivity

    // This runs on every recomposition. Writing an equal Boolean to the state does not count as a
    // change, so readers are only invalidated when the mode actually flips.
    screenState.updateMultiWindowMode(activity?.isInMultiWindowMode ?: false)

    return screenState
}

/**
 * Every dependency is held in snapshot state. Only the input mode and the multi-window flag are
 * ever written after construction.
 */
class AIScheduleWriteScreenState(
    inputMode: AIInputMode,
    navHostController: NavHostController,
    aiModalBottomSheetState: AIModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    bottomSheetEventDispatcher: BottomSheetEventDispatcher,
    calendarNavigator: CalendarNavigator,
    keyboardHeightCache: KeyboardHeightCache,
    coroutineScope: CoroutineScope,
) {
    private val _inputMode = mutableStateOf(inputMode)
    /**
     * This public setter and updateInputMode write the same state, so either path recomposes
     * readers of inputMode.
     */
    var inputMode: AIInputMode by _inputMode

    private val _navHostController = mutableStateOf<NavHostController?>(navHostController)
    /**
     * Declared nullable, but both construction paths in this document pass a non-null controller.
     */
    val navHostController: NavHostController? by _navHostController

    val keyboardHeightCache: KeyboardHeightCache by mutableStateOf(keyboardHeightCache)

    private val _aiModalBottomSheetState = mutableStateOf(aiModalBottomSheetState)
    val aiModalBottomSheetState: AIModalBottomSheetState by _aiModalBottomSheetState

    private val _snackbarHostState = mutableStateOf(snackbarHostState)
    val snackbarHostState: SnackbarHostState by _snackbarHostState

    private val _bottomSheetEventDispatcher = mutableStateOf(bottomSheetEventDispatcher)
    val bottomSheetEventDispatcher: BottomSheetEventDispatcher by _bottomSheetEventDispatcher

    private val _calendarNavigator = mutableStateOf(calendarNavigator)
    val calendarNavigator: CalendarNavigator by _calendarNavigator

    private val _coroutineScope = mutableStateOf(coroutineScope)
    val coroutineScope: CoroutineScope by _coroutineScope

    private val _isInMultiWindowMode = mutableStateOf(false)
    val isInMultiWindowMode: Boolean by _isInMultiWindowMode

    fun updateMultiWindowMode(isInMultiWindowMode: Boolean) {
        _isInMultiWindowMode.value = isInMultiWindowMode
    }

    fun updateInputMode(inputMode: AIInputMode) {
        _inputMode.value = inputMode
    }
}
