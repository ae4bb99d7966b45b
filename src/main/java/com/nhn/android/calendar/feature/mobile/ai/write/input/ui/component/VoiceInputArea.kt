/*
 * Renders a voice-input panel, with the recognized speech or an error message above a microphone
 * button, and runs the microphone-permission flow around it. The public VoiceInputArea builds the
 * animation state and three saveable flags (isRequestingPermission, isFirstLaunch,
 * rationaleShownState). It draws the stateless private overload, then shows the permission dialog
 * when shouldShowDialog allows it and attaches several effects. Those effects request
 * RECORD_AUDIO, report a grant, cancel after a refused settings visit, navigate once input is
 * done, and keep the screen on while listening. The dialog, the permission callback and the
 * effects share the three flags by flipping them through lambdas, so the dialog's visibility is
 * decided by their combined values.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimationState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.hasFinalConsonant
import com.nhn.android.calendar.core.compose.common.extension.spToPx
import com.nhn.android.calendar.core.mobile.designsystem.component.showMessageDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.rememberAIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AISymbolIcon
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIDataEditState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputAction
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.isCanceled
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.isEditing
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.needsNavigation
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isEmptyAndCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isIdleOrSpeaking
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isNonEmptyAndCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isRetryable
import com.nhn.android.calendar.feature.mobile.ai.write.R
import kotlinx.coroutines.delay

/**
 * Stateless layout shared by the public overload and reachable only from it. It places either an
 * error message or the live transcript in the CONTENT slot and the interaction button in the
 * BUTTON slot of VoiceInputAreaColumn, which requires both ids.
 */
@Composable
private fun VoiceInputArea(
    dataEditState: AIDataEditState,
    speechRecognitionState: SpeechRecognitionState,
    lottieAnimationState: LottieAnimationState,
    modifier: Modifier = Modifier,
    text: String = "",
    onAction: (AIScheduleInputAction) -> Unit = {},
) {
    VoiceInputAreaColumn(modifier = modifier.fillMaxWidth()) {
        // An error is shown for any reported error, and also for a finished recognition that
        // produced no text. For example, a completed status with recognizedText "" and error null
        // selects ErrorText, which then shows the recognition-failure string.
        val showErrorText =
            speechRecognitionState.error != null || (
                speechRecognitionState.speechStatus.isCompleted &&
                    speechRecognitionState.recognizedText.isEmpty() &&
                    speechRecognitionState.error == null
                )
        if (showErrorText) {
            ErrorText(
                speechRecognitionState = speechRecognitionState,
                modifier = Modifier.layoutId(VoiceInputAreaColumnLayoutId.CONTENT),
            )
        } else {
            SpeechText(
                speechState = speechRecognitionState,
                modifier = Modifier.layoutId(VoiceInputAreaColumnLayoutId.CONTENT),
                placeholder = text,
            )
        }

        // The bottom padding stacks to 8dp plus 20dp, applied before the navigation-bar inset, so
        // the button stays clear of the system bar.
        VoiceInteractionButton(
            animationState = lottieAnimationState,
            speechRecognitionState = speechRecognitionState,
            modifier = Modifier
                .padding(top = 20.dp, bottom = 8.dp)
                .padding(bottom = 20.dp)
                .navigationBarsPadding()
                .layoutId(VoiceInputAreaColumnLayoutId.BUTTON),
            onClick = {
                logVoiceEvent(dataEditState, speechRecognitionState)
                onAction(AIScheduleInputAction.VoiceInteractionButtonClick)
            },
        )
    }
}

/**
 * 음성 인식한 결과를 입력창에 출력하는 함수
 */
@Composable
internal fun VoiceInputArea(
    modifier: Modifier = Modifier,
    speechRecognitionState: SpeechRecognitionState = SpeechRecognitionState(),
    dataEditState: AIDataEditState = AIDataEditState.EDITING,
    scheduleScreenState: AIScheduleWriteScreenState = rememberAIScheduleWriteScreenState(startInputMode = AIInputMode.VOICE),
    text: String = "",
    onAction: (AIScheduleInputAction) -> Unit = {},
) {
    // The animation state is shared by the button and ConfirmNavigationEffect, which waits for the
    // animation to reach its end.
    val lottieAnimationState = voiceInteractionAnimationState(dataEditState, speechRecognitionState)
    var isRequestingPermission by rememberSaveable { mutableStateOf(false) }
    // Starts true so the dialog stays hidden until the first permission result arrives. It is
    // saveable, so it survives configuration changes.
    var isFirstLaunch by rememberSaveable { mutableStateOf(true) }
    var rationaleShownState by rememberSaveable { mutableStateOf(false) }

    // Every result clears isFirstLaunch, which lets the dialog appear after a denial. A denial is
    // turned into Cancel only once the dialog has seen a rationale state and set
    // isRequestingPermission.
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.RECORD_AUDIO,
        onPermissionResult = { isGranted ->
            isFirstLaunch = false
            if (isRequestingPermission && !isGranted) {
                onAction(AIScheduleInputAction.Cancel)
            }
        },
    )

    VoiceInputArea(
        dataEditState = dataEditState,
        speechRecognitionState = speechRecognitionState,
        lottieAnimationState = lottieAnimationState,
        modifier = modifier,
        text = text,
        onAction = onAction,
    )

    // The dialog appears only when the permission is missing, a result has been received since the
    // last request, app settings have not yet been opened from it, and the input is not canceled.
    if (shouldShowDialog(permissionState, isFirstLaunch, rationaleShownState, dataEditState)) {
        // Confirming with a rationale sets isFirstLaunch back to true, hiding the dialog until the
        // next result. Opening settings sets rationaleShownState, which hides the dialog for good
        // and arms the resume check.
        PermissionRequestDialog(
            permissionState = permissionState,
            onAction = onAction,
            onRequestCompleted = { isRequestingPermission = true },
            onFirstLaunchCompleted = { isFirstLaunch = true },
            onRationaleState = { rationaleShownState = true },
        )
    }

    // Fires the system request once on entry. Setting isFirstLaunch right after the request keeps
    // the dialog hidden while the prompt is pending.
    PermissionRequestEffect(
        permissionState = permissionState,
        onRequestCompleted = { isFirstLaunch = true },
    )

    PermissionGrantEffect(
        permissionState = permissionState,
        onAction = onAction,
    )

    CancelOnPermissionAppSettingRefusedEffect(
        rationaleShownState = rationaleShownState,
        permissionState = permissionState,
        onAction = onAction,
    )

    ConfirmNavigationEffect(
        animationState = lottieAnimationState,
        scheduleScreenState = scheduleScreenState,
        speechRecognitionState = speechRecognitionState,
        dataEditState = dataEditState,
    )

    KeepScreenOnEffect(speechRecognitionState = speechRecognitionState)
}

@Composable
private fun VoiceInputAreaColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Content on top, button below it, with the content limited to the height left by the button
    val measurePolicy = remember {
        // Both children must carry a layoutId, because first throws NoSuchElementException if
        // either is missing. The button is measured first so the content gets only the remaining
        // height. For example, maxHeight 600 with a 150px button limits the content to 450. The
        // coercion keeps the limit at 0 when the button alone is taller.
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val buttonPlaceable = measurables
                .first { it.layoutId == VoiceInputAreaColumnLayoutId.BUTTON }
                .measure(looseConstraints)
            val contentPlaceable = measurables
                .first { it.layoutId == VoiceInputAreaColumnLayoutId.CONTENT }
                .measure(
                    looseConstraints.copy(
                        maxHeight = (constraints.maxHeight - buttonPlaceable.height).coerceAtLeast(0),
                    ),
                )
            // Width is the wider child, but never below the incoming minimum. Height stacks both
            // children, so a short transcript shrinks the panel.
            val width = maxOf(constraints.minWidth, contentPlaceable.width, buttonPlaceable.width)
            val height = maxOf(constraints.minHeight, contentPlaceable.height + buttonPlaceable.height)
            layout(width, height) {
                contentPlaceable.placeRelative(0, 0)
                // The button is centered horizontally below the content. For example, width 360
                // and button width 80 give x = 140.
                buttonPlaceable.placeRelative((width - buttonPlaceable.width) / 2, contentPlaceable.height)
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Preview(showBackground = true)
@Composable
private fun VoiceInputAreaPreview() {
    // Uses every default, so it previews an empty transcript in voice mode with the generic
    // prompt.
    CalendarThemeContent {
        VoiceInputArea()
    }
}

/**
 * Centers the message from getErrorText inside a padded full-width box.
 */
@Composable
private fun ErrorText(
    speechRecognitionState: SpeechRecognitionState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(20.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = getErrorText(speechRecognitionState),
            style = getErrorTextStyle(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the AI icon next to a read-only text field with the transcript, scrolling vertically when
 * the text exceeds the space VoiceInputAreaColumn allows.
 */
@Composable
private fun SpeechText(
    speechState: SpeechRecognitionState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
) {
    val placeholderText = getPlaceholderText(placeholder)
    val recordingText = speechState.recognizedText
    val scrollState = rememberScrollState()

    Row(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's center is aligned with the middle of the first text line
        AISymbolIcon(
            modifier = Modifier.alignBy { it.measuredHeight / 2 },
        )

        // Half the paragraph font size is only the first guess for the alignment line, used before
        // the text field reports its real layout.
        val halfLineHeight = spToPx(BonUiTheme.typoScheme.paragraphLarge500.fontSize) / 2
        var scrollMaxHeight by remember { mutableIntStateOf(halfLineHeight.toInt()) }

        // Aligning the column at scrollMaxHeight puts its alignment line in the middle of one text
        // line, matching the icon's alignment at its own center.
        Column(
            modifier = Modifier
                .weight(1f)
                .alignBy { scrollMaxHeight }
                .verticalScroll(scrollState, flingBehavior = ScrollableDefaults.flingBehavior()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AIScheduleTextField(
                text = recordingText,
                isEnable = false,
                placeholderText = placeholderText,
                onTextLayout = { view, _, _, _, _, _, lineCount, _ ->
                    scrollMaxHeight = view.height / lineCount.coerceAtLeast(1) / 2
                },
            )
        }
    }

    // Each change of the recognized text restarts this effect and scrolls to the bottom, so the
    // newest words stay visible.
    LaunchedEffect(key1 = recordingText) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}

@Composable
private fun getPlaceholderText(placeholder: String): String {
    if (placeholder.length > 0) {
        val id =
            if (placeholder.hasFinalConsonant()) {
                R.string.untranslated_ai_schedule_voice_input_prompt1
            } else {
                R.string.untranslated_ai_schedule_voice_input_prompt2
            }
        return ("\"$placeholder\" ${stringResource(id = id)}")
    }
    return stringResource(R.string.untranslated_ai_schedule_write_voice_prompt)
}

/**
 * Pure predicate combining the four conditions that gate PermissionRequestDialog, checked again on
 * every recomposition.
 */
private fun shouldShowDialog(
    permissionState: PermissionState,
    isFirstLaunch: Boolean,
    rationaleShownState: Boolean,
    dataEditState: AIDataEditState,
): Boolean =
    !permissionState.status.isGranted && !isFirstLaunch && !rationaleShownState && !dataEditState.isCanceled()

@Composable
private fun getErrorText(speechState: SpeechRecognitionState) =
    if (speechState.speechStatus.isCompleted && speechState.recognizedText.length == 0 && speechState.error == null) {
        stringResource(id = R.string.untranslated_speech_recognition_fail)
    } else if (speechState.error?.let { it.isRetryable } == true) {
        stringResource(id = R.string.untranslated_disconnect_network_retry_msg)
    } else {
        stringResource(id = R.string.untranslated_speech_recognition_fail)
    }

@Composable
private fun getErrorTextStyle() =
    BonUiTheme.typoScheme.labelSmall400.copy(
        color = BonUiTheme.colorScheme.green.neutral.foreground.alpha,
    )

@Composable
private fun PermissionRequestDialog(
    permissionState: PermissionState,
    onAction: (AIScheduleInputAction) -> Unit,
    onRequestCompleted: () -> Unit,
    onFirstLaunchCompleted: () -> Unit,
    onRationaleState: () -> Unit,
) {
    val context = LocalContext.current
    val latestOnRequestCompleted by rememberUpdatedState(onRequestCompleted)
    showMessageDialog(
        title = stringResource(R.string.untranslated_mic_permission_title),
        message = stringResource(R.string.untranslated_mic_permission_message),
        onConfirm = {
            if (permissionState.status.shouldShowRationale) {
                permissionState.launchPermissionRequest()
                onFirstLaunchCompleted()
            } else {
                openAppSettings(context)
                onRationaleState()
            }
        },
        onDismiss = {
            onAction(AIScheduleInputAction.Cancel)
        },
        confirmText = stringResource(R.string.untranslated_setting),
    )
    // When shouldShowRationale turns true, the caller's isRequestingPermission is set, so a later
    // denial from the system prompt cancels the input through onPermissionResult.
    val shouldShowRationale = permissionState.status.shouldShowRationale
    LaunchedEffect(key1 = shouldShowRationale) {
        if (permissionState.status.shouldShowRationale) {
            latestOnRequestCompleted()
        }
    }
}

/**
 * Opens the system details page for this package. FLAG_ACTIVITY_NEW_TASK lets startActivity work
 * even when the context is not an Activity.
 */
private fun openAppSettings(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + context.packageName),
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

@Composable
private fun PermissionRequestEffect(
    permissionState: PermissionState,
    onRequestCompleted: () -> Unit,
) {
    val latestOnRequestCompleted by rememberUpdatedState(onRequestCompleted)
    // Keyed on Unit, so the request runs once each time this composable enters the composition.
    // rememberUpdatedState makes the callback invoked the latest one.
    LaunchedEffect(Unit) {
        permissionState.launchPermissionRequest()
        latestOnRequestCompleted()
    }
}

@Composable
private fun PermissionGrantEffect(
    permissionState: PermissionState,
    onAction: (AIScheduleInputAction) -> Unit = { /* no-op */ },
) {
    val latestOnAction by rememberUpdatedState(onAction)
    var hasRequestedPermission by rememberSaveable { mutableStateOf(false) }
    // Restarts on every status change. The saveable hasRequestedPermission keeps a recreated
    // screen from dispatching again, and clearing it on revocation lets a later grant fire once
    // more.
    LaunchedEffect(permissionState.status) {
        if (permissionState.status.isGranted && !hasRequestedPermission) {
            latestOnAction(AIScheduleInputAction.RecordAudioPermissionGranted)
            hasRequestedPermission = true
        } else if (!permissionState.status.isGranted) {
            hasRequestedPermission = false
        }
    }
}

@Composable
private fun CancelOnPermissionAppSettingRefusedEffect(
    rationaleShownState: Boolean,
    permissionState: PermissionState,
    onAction: (AIScheduleInputAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val latestOnAction by rememberUpdatedState(onAction)
    val latestRationaleShownState by rememberUpdatedState(rationaleShownState)
    // The observer is built once per lifecycle owner, so it reads the flag and the callback
    // through rememberUpdatedState. Removing it in onDispose stops callbacks after this composable
    // leaves.
    DisposableEffect(lifecycleOwner) {
        // Returning from the app settings without granting the permission cancels the input
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && latestRationaleShownState && !permissionState.status.isGranted) {
                latestOnAction(AIScheduleInputAction.Cancel)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun ConfirmNavigationEffect(
    animationState: LottieAnimationState,
    scheduleScreenState: AIScheduleWriteScreenState,
    speechRecognitionState: SpeechRecognitionState,
    dataEditState: AIDataEditState = AIDataEditState.EDITING,
) {
    // When the animation has already finished, navigation happens at once. Otherwise a 3-second
    // fallback starts, and if the animation ends during it, the key change restarts this effect,
    // cancels the delay and navigates immediately. The text comes from the state captured when the
    // effect launched.
    LaunchedEffect(dataEditState, animationState.isAtEnd) {
        if (dataEditState.needsNavigation() && animationState.isAtEnd) {
            scheduleScreenState.openAiInputWithQuery(speechRecognitionState.recognizedText)
        } else if (dataEditState.needsNavigation()) {
            delay(3000L)
            scheduleScreenState.openAiInputWithQuery(speechRecognitionState.recognizedText)
        }
    }
}

@Composable
private fun KeepScreenOnEffect(speechRecognitionState: SpeechRecognitionState) {
    val context = LocalContext.current
    val isOnRecording = speechRecognitionState.speechStatus.isIdleOrSpeaking
    // Keyed on the recording flag, so each change disposes the previous run, which clears the
    // flag, and then sets or clears it again. Leaving the composition always clears it.
    DisposableEffect(key1 = isOnRecording) {
        // The composition context may wrap the activity, so wrappers are unwound to find it.
        val activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<android.app.Activity>()
            .firstOrNull()

        if (isOnRecording) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Picks one analytics action for a button tap, with the first matching branch winning. Idle or
 * speaking sends COMPLETE. An empty completed result or a status that is not yet completed sends
 * MIC_NONET for a retryable error and MIC_FAIL otherwise. A non-empty completed result while
 * editing sends NEXT. Any other case sends nothing.
 */
private fun logVoiceEvent(
    dataEditState: AIDataEditState,
    speechRecognitionState: SpeechRecognitionState,
) {
    val error = speechRecognitionState.error

    if (speechRecognitionState.speechStatus.isIdleOrSpeaking) {
        Nds.sendEvent(
            screen = NdsEvents.Screen.QUICK_VOICE_ADD,
            category = NdsEvents.Category.BUTTON,
            action = NdsEvents.Action.COMPLETE,
        )
    } else if (speechRecognitionState.isEmptyAndCompleted || !speechRecognitionState.speechStatus.isCompleted) {
        if (error != null && error.isRetryable) {
            Nds.sendEvent(
                screen = NdsEvents.Screen.QUICK_VOICE_ADD,
                category = NdsEvents.Category.BUTTON,
                action = NdsEvents.Action.MIC_NONET,
            )
        } else {
            Nds.sendEvent(
                screen = NdsEvents.Screen.QUICK_VOICE_ADD,
                category = NdsEvents.Category.BUTTON,
                action = NdsEvents.Action.MIC_FAIL,
            )
        }
    } else if (speechRecognitionState.isNonEmptyAndCompleted && dataEditState.isEditing()) {
        Nds.sendEvent(
            screen = NdsEvents.Screen.QUICK_VOICE_ADD,
            category = NdsEvents.Category.BUTTON,
            action = NdsEvents.Action.NEXT,
        )
    }
}
