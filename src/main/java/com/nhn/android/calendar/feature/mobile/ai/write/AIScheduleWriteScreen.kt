/*
 * Hosts the AI schedule writing flow as a bottom sheet over a scrim, with a navigation host that
 * switches between an input route and a confirm route. The public composable collects view-model
 * flows and builds the screen state. It composes the content only once the keyboard height passes
 * isValidIndex, and it hands screenState.result to the result callback when screenState.isClosing
 * becomes true. The sheet is capped at 85% of the inset-adjusted screen height. A custom layout
 * modifier measures each route and keeps the heights it measured, so the sheet height follows the
 * IME as the user moves between keyboard input, voice input and confirmation.
 */
package com.nhn.android.calendar.feature.mobile.ai.write

import android.content.res.Configuration
import android.os.Build
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.rememberAIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.isValidIndex
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteViewModel
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheet
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIPrivacyPolicyBox
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.AIScheduleConfirmContent
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.AIScheduleInputContent
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.AIScheduleScrim
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Fraction of the inset-adjusted screen height used both as the sheet's maximum height and as the
 * measuring cap in minHeightByIme; for example, 2000 px gives 1700 px.
 */
private const val SCREEN_HEIGHT_RATIO = 0.85f
/**
 * Marks minKeyboardInputHeight as not yet measured. hasMeasuredHeights treats it, like 0, as
 * missing.
 */
private const val UNSET = -1
/**
 * How long the IME must keep reporting 100% open before isImeSettled turns true and the stored
 * heights for the back-to-keyboard interpolation are cleared.
 */
private const val IME_ANIMATION_SETTLE_MILLIS = 500L

/**
 * Public entry point: it turns view-model flows into the screen state and the private overload's
 * parameters, and it hands policy exposure back to the view model.
 */
@Composable
fun AIScheduleWriteScreen(
    modifier: Modifier = Modifier,
    onAIWriteResult: (AIScheduleWriteContract.Result?) -> Unit = {},
    closeScreen: () -> Unit = {},
    startInputMode: AIInputMode = AIInputMode.KEYBOARD,
    aiScheduleWriteViewModel: AIScheduleWriteViewModel = hiltViewModel(),
) {
    val isInputScreenReady by aiScheduleWriteViewModel.finishStateFlow.collectAsStateWithLifecycle()
    val isConfirmScreenReady by aiScheduleWriteViewModel.finishEventFlow.collectAsStateWithLifecycle()

    // The values of finishStateFlow and finishEventFlow are passed in as the initial
    // bottom-sheet-open and snackbar-showing flags.
    val screenState = rememberAIScheduleWriteScreenState(
        startInputMode = startInputMode,
        initialIsBottomSheetOpen = isInputScreenReady,
        initialIsSnackbarShowing = isConfirmScreenReady,
    )
    val imeHeight by screenState.keyboardHeight.collectAsStateWithLifecycle()
    val isVoiceInputActive by aiScheduleWriteViewModel.policyExposedState.collectAsStateWithLifecycle()

    // Nothing is composed here, neither scrim, sheet nor finish effect, until isValidIndex accepts
    // the keyboard height.
    if (isValidIndex(imeHeight)) {
        AIScheduleWriteScreen(
            screenState = screenState,
            modifier = modifier,
            isInputScreenReady = isInputScreenReady,
            startInputMode = startInputMode,
            isVoiceInputActive = isVoiceInputActive,
            closeScreen = closeScreen,
            onPolicyExposed = aiScheduleWriteViewModel::markPolicyExposed,
        )

        // Because this sits inside the gate, the result is delivered only while the screen content
        // is composed.
        ActivityFinishEffect(
            onAIWriteResult = onAIWriteResult,
            screenState = screenState,
        )
    }
}

@Composable
private fun ActivityFinishEffect(
    onAIWriteResult: (AIScheduleWriteContract.Result?) -> Unit,
    screenState: AIScheduleWriteScreenState,
) {
    // rememberUpdatedState lets the effect call the latest callback without restarting when the
    // caller passes a new lambda.
    val currentOnAiWriteResult by rememberUpdatedState(onAIWriteResult)
    val closing = screenState.isClosing

    // Keyed on closing, so the effect fires each time closing becomes true and reads
    // screenState.result at that moment; if closing flips back to false and then to true again, a
    // result is delivered again.
    LaunchedEffect(closing) {
        if (closing) {
            currentOnAiWriteResult(screenState.result)
        }
    }
}

/**
 * Three layers in a Box: the scrim at the back, a bottom-aligned column holding the policy box
 * above the sheet, and the snackbar host on top.
 */
@Composable
private fun AIScheduleWriteScreen(
    screenState: AIScheduleWriteScreenState,
    modifier: Modifier = Modifier,
    isInputScreenReady: Boolean = false,
    startInputMode: AIInputMode = AIInputMode.KEYBOARD,
    isVoiceInputActive: Boolean = true,
    closeScreen: () -> Unit = {},
    onPolicyExposed: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        AIScheduleScrim(
            state = screenState,
            onDismiss = { screenState.dispatchBottomSheetEvent() },
        )

        // Arrangement.Bottom stacks the policy box directly on top of the sheet; system-bar
        // padding plus the compat IME padding lifts both above the navigation bar and the
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePaddingCompat(screenState),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AIPrivacyPolicyBox(
                screenState = screenState,
                startInputMode = startInputMode,
                isVoiceInputActive = isVoiceInputActive,
                closeScreen = closeScreen,
                onPolicyExposed = onPolicyExposed,
            )

            val sheetState = screenState.bottomSheetState

            AIModalBottomSheet(
                modifier = Modifier.aIModalBottomSheetModifier(screenState),
                state = sheetState,
            ) {
                AIScheduleSheetContent(
                    screenState = screenState,
                    isInputScreenReady = isInputScreenReady,
                    startInputMode = startInputMode,
                )
            }
        }

        // Uses plain imePadding rather than the compat variant, so the snackbar is lifted above
        // the keyboard on every API level.
        ComposeAppSnackbarHost(
            hostState = screenState.snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
                .imePadding(),
        )
    }
}

// On API 29 and lower the IME padding is only applied while the keyboard input is showing.
@Composable
private fun Modifier.imePaddingCompat(screenState: AIScheduleWriteScreenState): Modifier {
    val isAIInputShowing by screenState.aiInputShowing.collectAsStateWithLifecycle()
    val inputMode = screenState.inputMode

    // On API 29 and lower, with voice mode or the confirm route showing, no IME padding is added,
    // so the column ignores any reported IME inset.
    return this.then(
        if (isApi29OrLower() && !isKeyboardInputShowing(isAIInputShowing, inputMode)) {
            Modifier
        } else {
            Modifier.imePadding()
        },
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun AIPrivacyPolicyBox(
    screenState: AIScheduleWriteScreenState,
    modifier: Modifier = Modifier,
    startInputMode: AIInputMode = AIInputMode.KEYBOARD,
    isVoiceInputActive: Boolean = true,
    closeScreen: () -> Unit = {},
    onPolicyExposed: () -> Unit = {},
) {
    // In inspection mode a fixed Granted state replaces the runtime permission helper, so previews
    // render the voice branch without a permission request.
    val recordAudioPermissionState = if (LocalInspectionMode.current) {
        rememberDummyPermissionState()
    } else {
        rememberPermissionState("android.permission.RECORD_AUDIO")
    }
    val isAIInputShowing by screenState.aiInputShowing.collectAsStateWithLifecycle()
    // Saved across recreation; it is set true after the box is composed and cleared by dismissal
    // or when the input hides.
    var isPolicyShowing by rememberSaveable { mutableStateOf(false) }

    // Once shown, the box stays visible until it is dismissed or the input is hidden.
    if (isPrivacyPolicyVisible(isAIInputShowing, startInputMode, recordAudioPermissionState.status.isGranted) &&
        (isPolicyShowing || !isVoiceInputActive)
    ) {
        // The box is composed only when isPrivacyPolicyVisible holds and either isPolicyShowing is
        // already true or isVoiceInputActive is false. For example, with the keyboard input
        // showing, isVoiceInputActive true and isPolicyShowing false, nothing is composed. The
        // call delegates to the imported component overload, whose dismiss callback clears
        // isPolicyShowing.
        AIPrivacyPolicyBox(false, modifier, closeScreen, { isPolicyShowing = false })

        // SideEffect runs after every successful composition that includes the box, so
        // onPolicyExposed is called on each such recomposition, not just the first.
        SideEffect {
            isPolicyShowing = true
            onPolicyExposed()
        }
    }

    // Clearing the flag when the input hides means the box reappears later only if
    // isVoiceInputActive is false at that time.
    LaunchedEffect(isAIInputShowing) {
        if (!isAIInputShowing) {
            isPolicyShowing = false
        }
    }
}

/**
 * The NavHost holds the input and confirm routes. The heights that minHeightByIme reports while
 * measuring voice input and confirm screens are kept here as per-route minimum heights in pixels.
 * Each route's content is therefore at least as tall as the last target reported for it.
 */
@Composable
private fun AIScheduleSheetContent(
    screenState: AIScheduleWriteScreenState,
    modifier: Modifier = Modifier,
    isInputScreenReady: Boolean = false,
    startInputMode: AIInputMode = AIInputMode.KEYBOARD,
) {
    // Pixels; 0 means no minimum height.
    var aiInputHeight by rememberSaveable { mutableIntStateOf(0) }
    var aiConfirmHeight by rememberSaveable { mutableIntStateOf(0) }

    // The startDestination string must match the route pattern declared in aiInputScreen exactly,
    // or the start destination is not found.
    NavHost(
        navController = screenState.navController,
        startDestination = "ai_input?start_input_mode={start_input_mode}",
        modifier = modifier
            .navHostStyleModifier(
                screenState = screenState,
                isInputScreenReady = isInputScreenReady,
                onAIInputHeightChanged = { aiInputHeight = it },
                onAIConfirmHeightChanged = { aiConfirmHeight = it },
            ),
    ) {
        // The start_input_mode argument defaults to startInputMode.name, so the start destination
        // needs no query argument.
        aiInputScreen(startInputMode = startInputMode) {
            // Runs once each time the input destination enters composition, expanding the sheet.
            InitialExpandEffect(screenState)

            AIScheduleInputContent(
                screenState = screenState,
                modifier = Modifier.heightIn(min = aiInputHeight.pxToDp()),
            )
        }

        // The user query comes from the back-stack arguments; if it is missing, an empty string is
        // used.
        aiConfirmScreen { backStackEntry ->
            AIScheduleConfirmContent(
                screenState = screenState,
                userQuery = backStackEntry.userQuery(),
                modifier = Modifier.heightIn(min = aiConfirmHeight.pxToDp()),
            )
        }
    }
}

@Composable
private fun Modifier.aIModalBottomSheetModifier(screenState: AIScheduleWriteScreenState): Modifier {
    // The maximum height is the inset-adjusted height times 0.85, converted from px to dp. Width
    // is capped at 540 dp before fillMaxWidth, so on wide screens the sheet is 540 dp and the
    // column's horizontal alignment centers it.
    val maxSheetHeight = screenHeightWithOutInsets(LocalConfiguration.current, screenState) * SCREEN_HEIGHT_RATIO

    return this
        .widthIn(max = 540.dp)
        .heightIn(max = maxSheetHeight.pxToDp())
        .fillMaxWidth()
}

// Always-granted stand-in used while rendering in inspection (preview) mode.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun rememberDummyPermissionState(): PermissionState = remember {
    // Anonymous PermissionState whose status is always Granted and whose request launcher does
    // nothing.
    object : PermissionState {
        override val permission: String
            get() = "android.permission.RECORD_AUDIO"

        override val status: PermissionStatus
            get() = PermissionStatus.Granted

        override fun launchPermissionRequest() {}
    }
}

private fun NavGraphBuilder.aiConfirmScreen(
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // user_query is declared non-nullable with no default, so it is expected in every navigation
    // to this route.
    composable(
        route = "ai_confirm?user_query={user_query}",
        arguments = listOf(
            navArgument("user_query") {
                type = NavType.StringType
                nullable = false
            },
        ),
        content = { content(it) },
    )
}

private fun NavBackStackEntry.userQuery(): String = arguments?.getString("user_query") ?: ""

private fun NavGraphBuilder.aiInputScreen(
    startInputMode: AIInputMode = AIInputMode.KEYBOARD,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(
        route = "ai_input?start_input_mode={start_input_mode}",
        arguments = listOf(
            navArgument("start_input_mode") {
                type = NavType.StringType
                nullable = false
                // The default lets the route open without a query argument, taking the mode given
                // when the graph was built.
                defaultValue = startInputMode.name
            },
        ),
        content = { content(it) },
    )
}

/**
 * minHeightByIme is the outer modifier, so its constraints apply around the animated content size.
 */
@Composable
private fun Modifier.navHostStyleModifier(
    screenState: AIScheduleWriteScreenState,
    isInputScreenReady: Boolean = false,
    onAIInputHeightChanged: (Int) -> Unit = {},
    onAIConfirmHeightChanged: (Int) -> Unit = {},
): Modifier {
    return this
        .minHeightByIme(
            screenState = screenState,
            isInputScreenReady = isInputScreenReady,
            onAIInputHeightChanged = onAIInputHeightChanged,
            onAIConfirmHeightChanged = onAIConfirmHeightChanged,
        )
        .animatedContentSizeSkippingFirstRoute(screenState)
}

// Sizes the sheet content so that its height follows the IME while switching between input and confirm screens.
@Composable
private fun Modifier.minHeightByIme(
    screenState: AIScheduleWriteScreenState,
    isInputScreenReady: Boolean = false,
    onAIInputHeightChanged: (Int) -> Unit = {},
    onAIConfirmHeightChanged: (Int) -> Unit = {},
): Modifier {
    // In multi-window mode there is no IME tracking, and content is measured with the incoming
    // constraints only.
    if (screenState.isInMultiWindowMode) {
        return this
    }

    val currentOnAIConfirmHeightChanged by rememberUpdatedState(onAIConfirmHeightChanged)
    val currentOnAIInputHeightChanged by rememberUpdatedState(onAIInputHeightChanged)

    // Fallback used while the reported keyboard height is not positive; at density 3 it is 1014
    // px.
    val defaultImeHeight = 338.dp.dpToPx().roundToInt()
    val imeHeight by screenState.keyboardHeight.collectAsStateWithLifecycle()
    val keyboardHeight = if (imeHeight <= 0) defaultImeHeight else imeHeight
    val density = LocalDensity.current
    val isAIInputShowing by screenState.aiInputShowing.collectAsStateWithLifecycle()
    val inputMode = screenState.inputMode
    val configuration = LocalConfiguration.current
    val maxHeight = (screenHeightWithOutInsets(configuration, screenState) * SCREEN_HEIGHT_RATIO).toInt()
    val systemBarsInsets = WindowInsets.systemBars
    val imeInsets = WindowInsets.ime

    // Measured heights use rememberSaveable and survive recreation, while the two IME flags use
    // remember and start false again.
    var minKeyboardInputHeight by rememberSaveable { mutableIntStateOf(UNSET) }
    var confirmScreenHeight by rememberSaveable { mutableIntStateOf(0) }
    var keyboardInputHeight by rememberSaveable { mutableIntStateOf(0) }
    var voiceInputHeight by rememberSaveable { mutableIntStateOf(0) }
    var isImeFullyOpened by remember { mutableStateOf(false) }
    var isImeSettled by remember { mutableStateOf(false) }

    // isImeSettled becomes true only after the IME has stayed fully open for
    // IME_ANIMATION_SETTLE_MILLIS; any drop below 100% cancels the delay and resets the flag.
    LaunchedEffect(isImeFullyOpened) {
        if (isImeFullyOpened) {
            delay(IME_ANIMATION_SETTLE_MILLIS)
            isImeSettled = true
        } else {
            isImeSettled = false
        }
    }

    // Called from the layout block at measure time, so it reads inset values during measurement
    // and also writes state from there: the full-open flag and the reset of stored heights.
    fun calculateLayoutMeasureCase(): LayoutMeasureCase {
        // On API 29 and lower, outside keyboard input, the IME counts as closed, matching
        // imePaddingCompat.
        val imeBottom = if (isApi29OrLower() && !isKeyboardInputShowing(isAIInputShowing, inputMode)) {
            0
        } else {
            imeInsets.getBottom(density)
        }
        val navigationBottom = systemBarsInsets.getBottom(density)
        // Worked example: keyboardHeight 900, navigationBottom 100 and imeBottom 500 give
        // keyboardAreaHeight 800, imeAreaHeight 400, remainingKeyboardHeight 400, imeFraction 0.5
        // and 50 percent, which counts as animating.
        val keyboardAreaHeight = (keyboardHeight - navigationBottom).coerceAtLeast(0)
        val imeAreaHeight = (imeBottom - navigationBottom).coerceAtLeast(0)
        // This is the part of the keyboard height the IME does not yet cover, clamped to 0 through
        // keyboardAreaHeight.
        val remainingKeyboardHeight = (keyboardHeight - imeBottom).coerceIn(0, keyboardAreaHeight)
        val imeFraction = if (keyboardHeight != 0 && keyboardAreaHeight > 0) {
            imeAreaHeight.toFloat() / keyboardAreaHeight
        } else {
            0f
        }
        val imeHeightPercent = (100 * imeFraction).roundToInt()

        // Reaching exactly 100 restarts the settle effect above; any other value resets
        // isImeSettled.
        isImeFullyOpened = imeHeightPercent == 100

        val isImeAnimating = imeHeightPercent in 1..99
        val isInputRoute = screenState.isAiInputShowing
        val isKeyboardMode = screenState.inputMode == AIInputMode.KEYBOARD
        // If there is no confirm height, or minKeyboardInputHeight is UNSET or 0, there is no pair
        // of heights to interpolate between.
        val hasMeasuredHeights = !(confirmScreenHeight == 0 || minKeyboardInputHeight <= 0)

        // Cases are checked in this order: returning to keyboard input with stored heights (and
        // isInputScreenReady false), plain keyboard input, voice input, and otherwise the confirm
        // route.
        return if (isInputRoute && isKeyboardMode && hasMeasuredHeights && !isInputScreenReady) {
            // Returning from the confirm screen: interpolate between the confirm height and the keyboard input height.
            val animatedHeight = lerp(confirmScreenHeight, minKeyboardInputHeight, imeFraction).coerceIn(0, maxHeight)
            // The stored heights are cleared only once the IME is fully open and settled, so the
            // next measure falls through to KeyboardInput; until then the interpolation continues.
            if (isImeFullyOpened && isImeSettled) {
                confirmScreenHeight = 0
                minKeyboardInputHeight = UNSET
                isImeSettled = false
            }
            // Example: a confirm height of 1200, minKeyboardInputHeight 600 and imeFraction 0.5
            // give 900, clamped to maxHeight.
            LayoutMeasureCase.BackToKeyboardInputWithAnimation(animatedHeight)
        } else if (isInputRoute && isKeyboardMode) {
            // Keyboard input is measured freely and records its heights.
            LayoutMeasureCase.KeyboardInput
        } else if (isInputRoute) {
            // The target is the last keyboard input height plus the uncovered keyboard part. For
            // example, 700 + 400 gives 1100, clamped to maxHeight, so the sheet grows by what the
            // closing IME gives up.
            LayoutMeasureCase.VoiceInput(
                (keyboardInputHeight + remainingKeyboardHeight).coerceIn(0, maxHeight),
                isImeAnimating,
            )
        } else {
            // From keyboard mode the confirm target uses the same sum; from voice mode it reuses
            // the last voice input height.
            LayoutMeasureCase.ConfirmScreen(
                (if (isKeyboardMode) keyboardInputHeight + remainingKeyboardHeight else voiceInputHeight)
                    .coerceIn(0, maxHeight),
                isImeAnimating,
            )
        }
    }

    // screenHeight honors both maxHeight and the incoming maximum constraint.
    return this.layout { measurable, constraints ->
        val screenHeight = maxHeight.coerceAtMost(constraints.maxHeight)

        val placeable = when (val layoutMeasureCase = calculateLayoutMeasureCase()) {
            is LayoutMeasureCase.BackToKeyboardInputWithAnimation -> {
                // Minimum and maximum are both the interpolated height, so the content is forced
                // to exactly that size.
                val targetHeight = layoutMeasureCase.animationHeight
                measurable.measure(
                    constraints.copy(minHeight = targetHeight, maxHeight = targetHeight),
                )
            }

            is LayoutMeasureCase.KeyboardInput -> {
                val placeable = measurable.measure(
                    constraints.copy(minHeight = 0, maxHeight = screenHeight),
                )
                // minKeyboardInputHeight tracks the smallest non-zero keyboard input height
                // measured since the last reset; keyboardInputHeight always holds the latest one.
                keyboardInputHeight = placeable.height
                if (placeable.height != 0 &&
                    (minKeyboardInputHeight == UNSET || minKeyboardInputHeight > placeable.height)
                ) {
                    minKeyboardInputHeight = placeable.height
                }
                placeable
            }

            is LayoutMeasureCase.VoiceInput -> {
                val targetHeight = layoutMeasureCase.minHeight.coerceAtMost(screenHeight)
                // Reports the target to AIScheduleSheetContent, which applies it as the route's
                // heightIn minimum on the next composition.
                currentOnAIInputHeightChanged(targetHeight)
                val placeable = measurable.measure(
                    constraints.copy(
                        minHeight = targetHeight,
                        maxHeight = if (layoutMeasureCase.animationInProgress) targetHeight else screenHeight,
                    ),
                )
                voiceInputHeight = placeable.height
                placeable
            }

            is LayoutMeasureCase.ConfirmScreen -> {
                val targetHeight = layoutMeasureCase.minHeight.coerceAtMost(screenHeight)
                currentOnAIConfirmHeightChanged(targetHeight)
                val placeable = measurable.measure(
                    constraints.copy(
                        minHeight = targetHeight,
                        maxHeight = if (layoutMeasureCase.animationInProgress) targetHeight else screenHeight,
                    ),
                )
                // Kept as the starting point for interpolating back to keyboard input.
                confirmScreenHeight = placeable.height
                placeable
            }
        }

        // The layout takes the measured size and places the content at the origin.
        layout(width = placeable.width, height = placeable.height) {
            placeable.placeRelative(x = 0, y = 0)
        }
    }
}

private fun isKeyboardInputShowing(isAIInputShowing: Boolean, inputMode: AIInputMode): Boolean =
    isAIInputShowing && inputMode == AIInputMode.KEYBOARD

/**
 * && binds tighter than ||, so voice mode needs the record permission and keyboard mode does not.
 */
private fun isPrivacyPolicyVisible(
    isAIInputShowing: Boolean,
    inputMode: AIInputMode,
    isRecordAudioGranted: Boolean,
): Boolean = isAIInputShowing &&
    (inputMode == AIInputMode.KEYBOARD || inputMode == AIInputMode.VOICE && isRecordAudioGranted)

private fun isApi29OrLower(): Boolean = Build.VERSION.SDK_INT <= 29

private fun isTargetSdk35OrHigher(targetSdkVersion: Int): Boolean = targetSdkVersion >= 35

// The size animation is enabled only after the first route has been laid out.
@Composable
private fun Modifier.animatedContentSizeSkippingFirstRoute(screenState: AIScheduleWriteScreenState): Modifier {
    // Saved across recreation; it becomes true the first time the content is laid out with a
    // non-zero size while the input route is not showing. Size changes before that happen without
    // animation.
    var isAnimationEnabled by rememberSaveable { mutableStateOf(false) }

    return this
        .then(if (isAnimationEnabled) Modifier.animateContentSize() else Modifier)
        .onGloballyPositioned { coords ->
            if (!isAnimationEnabled && coords.size != IntSize.Zero && !screenState.isAiInputShowing) {
                isAnimationEnabled = true
            }
        }
}

@Composable
private fun InitialExpandEffect(screenState: AIScheduleWriteScreenState) {
    // Keyed on Unit, so it runs once per entry into composition and relaunches only if the route
    // is composed again.
    LaunchedEffect(Unit) {
        screenState.expandBottomSheet()
    }
}

// Screen height in pixels; when the target SDK enforces edge-to-edge, system bar and IME insets are excluded.
@Composable
private fun screenHeightWithOutInsets(
    configuration: Configuration,
    screenState: AIScheduleWriteScreenState,
): Float {
    // Starts from the configuration height in dp, converted to pixels.
    var screenHeight = configuration.screenHeightDp.dp.dpToPx()
    val density = LocalDensity.current
    val systemBarsTop = WindowInsets.systemBars.getTop(density)
    val systemBarsBottom = WindowInsets.systemBars.getBottom(density)
    val isAIInputShowing by screenState.aiInputShowing.collectAsStateWithLifecycle()
    val inputMode = screenState.inputMode

    // Same API 29 rule as imePaddingCompat: there the IME inset counts only during keyboard input.
    val imeBottom = if (!isApi29OrLower() || isKeyboardInputShowing(isAIInputShowing, inputMode)) {
        WindowInsets.ime.getBottom(density)
    } else {
        0
    }

    if (isTargetSdk35OrHigher(LocalContext.current.applicationInfo.targetSdkVersion)) {
        // Subtracts the top bar and the larger of the IME and navigation-bar bottoms, so the
        // overlapping parts are not removed twice. For example, 2400 - 100 - max(900, 50) gives
        // 1400.
        screenHeight = screenHeight - systemBarsTop - maxOf(imeBottom, systemBarsBottom)
    }
    return screenHeight
}

@Preview(
    device = "spec:id=reference_tablet,shape=Normal,width=1280,height=800,unit=dp,dpi=240",
    showBackground = true,
)
@CalendarDefaultPreview
@Composable
private fun AIScheduleWriteScreenPreview() {
    CalendarTheme {
        // The preview calls the private overload directly, bypassing the view model and the
        // isValidIndex gate, with the sheet closed and no snackbar.
        AIScheduleWriteScreen(
            screenState = rememberAIScheduleWriteScreenState(
                startInputMode = AIInputMode.KEYBOARD,
                initialIsBottomSheetOpen = false,
                initialIsSnackbarShowing = false,
            ),
        )
    }
}
