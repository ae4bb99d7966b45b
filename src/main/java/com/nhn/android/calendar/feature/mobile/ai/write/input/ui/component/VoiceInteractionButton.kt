package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIDataEditState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechRecognitionState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.SpeechStatus
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isCompleted
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isIdleOrSpeaking
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech.isSpeaking
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 음성 인터랙션 애니메이션 상태 반환.
 *
 * composition / clipFrame / repeatCount 를 계산하고
 * Compose animation state(LottieAnimatable / AnimationState) 를 반환한다.
 */
@Composable
fun voiceInteractionAnimationState(
    aiDataEditState: AIDataEditState,
    speechRecognitionState: SpeechRecognitionState,
): LottieAnimationState {
    val clipSpecs = remember {
        VoiceInteractionClipSpecs()
    }
    // 이전 음성 인식 상태 관리
    var prevStatus by remember { mutableStateOf(SpeechStatus.READY) }
    val lottieComposition: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.nhn.android.calendar.feature.mobile.ai.write.R.raw.vui),
    )
    val speechStatus = speechRecognitionState.speechStatus
    val recognizedText = speechRecognitionState.recognizedText
    val composition = lottieComposition.value
    // Idle and speaking clips loop for as long as the status holds. Every other status plays its
    // clip once.
    val iterations = when {
        speechStatus.isIdleOrSpeaking -> Int.MAX_VALUE
        else -> 1
    }
    // When recognition completes, the looping clip is cut off at once. Otherwise a clip change
    // waits for the current iteration to finish so the loop does not jump mid-cycle.
    val cancellationBehavior = when {
        speechStatus.isCompleted -> LottieCancellationBehavior.Immediately
        else -> LottieCancellationBehavior.OnIterationFinish
    }

    // Lottie 애니메이션 상태 관리(clipSpec, iterations 변경에 따라 재계산)
    val animationState: LottieAnimationState = animateVoiceLottieCompositionAsState(
        composition = composition,
        frame = clipSpecs.selectClipFrame(
            prevStatus,
            speechStatus,
            recognizedText,
            aiDataEditState,
        ),
        iterations = iterations,
        cancellationBehavior = cancellationBehavior,
    )
    // This runs after the composition that saw the new status, so during that composition
    // selectClipFrame still receives the old status as prevStatus and can pick a transition clip.
    // The update then recomposes with both values equal.
    LaunchedEffect(prevStatus, speechStatus) {
        prevStatus = speechStatus
    }

    return animationState
}

/**
 * clipSpec 의 시작 프레임부터 Lottie 애니메이션을 재생하고 그 상태를 반환한다.
 */
@Composable
private fun animateVoiceLottieCompositionAsState(
    composition: LottieComposition?,
    frame: LottieClipSpec.Frame? = null,
    iterations: Int = 1,
    cancellationBehavior: LottieCancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
): LottieAnimationState {
    // Zero or negative iterations throw IllegalArgumentException here, before any animation
    // starts.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    // A new animatable is taken when cancellationBehavior changes, so a loop started with
    // OnIterationFinish is not waited on before the next run starts.
    val animatable = remember(cancellationBehavior) { LottieAnimatable() }
    // clipSpec 시작 프레임에 해당하는 진행률
    val initialProgress = if (composition != null && frame != null) {
        // Starting progress is the clip's first frame over the composition's end frame. For
        // example, min 30 and endFrame 120 give 0.25. A clip with no min starts at 0.
        frame.min?.let { (it / composition.endFrame).coerceIn(0f, 1f) } ?: 0f
    } else {
        0f
    }
    // Restarts when composition, frame, iterations or the animatable change. A change to
    // cancellationBehavior takes a new animatable, so it starts a new run. With
    // continueFromPreviousAnimate false, each run starts from
    // initialProgress, not from where the last one stopped.
    LaunchedEffect(animatable, composition, frame, iterations) {
        animatable.animate(
            composition = composition,
            iterations = iterations,
            speed = 1f,
            clipSpec = frame,
            initialProgress = initialProgress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = cancellationBehavior,
        )
    }
    return animatable
}

/**
 * VoiceInteractionButton
 *
 * 음성 인터랙션 UI를 표시하는 버튼 컴포저블
 * 음성 인식 상태에 따라 애니메이션을 표시한다.
 *
 * - 음성 인식 대기 상태: Lottie 애니메이션
 * - 음성 인식 중 상태: rmsdB 애니메이션 (0.8초 지연 후)
 * - 음성 인식 완료 상태: Lottie 애니메이션 (즉시 표시)
 *
 * @param animationState 음성 인터랙션 애니메이션 상태
 * @param speechRecognitionState 음성 인식 상태
 * @param modifier Modifier
 * @param onClick 클릭 이벤트 콜백
 */
@Composable
fun VoiceInteractionButton(
    animationState: LottieAnimationState,
    speechRecognitionState: SpeechRecognitionState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Loads the same vui resource that the animation state runs against, so the progress it
    // receives matches this composition's frames.
    val lottieComposition: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.nhn.android.calendar.feature.mobile.ai.write.R.raw.vui),
    )
    val speechRecognitionStatus = speechRecognitionState.speechStatus
    val isSpeaking = speechRecognitionStatus.isSpeaking
    // 기존 재생 상태 관리
    var prevIsSpeaking by rememberSaveable { mutableStateOf(false) }
    // 음성 파형 애니메이션 재생 여부 관리
    var isManualSpeechComplete by rememberSaveable { mutableStateOf(false) }

    // VoiceInteractionButton 컴포저블
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        when {
            // The waveform appears only after the delayed flag is set. Once the flag is true, the
            // early return below keeps it true, so later speaking phases show the waveform with no
            // delay.
            isSpeaking && isManualSpeechComplete -> {
                RmsDB(
                    getLevel = { speechRecognitionState.rmsdB },
                    onClick = onClick,
                )
            }
            else -> {
                LottiAnimation(
                    composition = lottieComposition.value,
                    state = animationState,
                    onClick = onClick,
                )
            }
        }
    }

    // If speaking stops within the 800 ms delay, this effect is cancelled. The flag then stays
    // false and prevIsSpeaking is not updated, so the next start waits the full delay again.
    LaunchedEffect(isSpeaking) {
        // 파형이 시작 후 음성인식 결과가 나왔으면 LottiAnimation을 보여준다.
        if (isManualSpeechComplete) return@LaunchedEffect

        // 음성 인식이 시작되었을 때만.
        if (isSpeaking && !prevIsSpeaking) {
            delay(800)
            // rmsDBAnimation을 보여준다.
            isManualSpeechComplete = true
        }
        prevIsSpeaking = isSpeaking
    }
}

/**
 * VoiceInteractionButtonPreview
 *
 * VoiceInteractionButton 컴포저블의 프리뷰를 제공한다.
 */
@CalendarDefaultPreview
@Composable
private fun VoiceInteractionButtonPreview() {
    CalendarThemeContent {
        val interactionAnimationState: LottieAnimationState = voiceInteractionAnimationState(
            aiDataEditState = AIDataEditState.EDITING,
            speechRecognitionState = SpeechRecognitionState(),
        )
        val speechRecognitionState = SpeechRecognitionState()
        VoiceInteractionButton(
            animationState = interactionAnimationState,
            speechRecognitionState = speechRecognitionState,
        )
    }
}

/**
 * LottiAnimation
 *
 * Lottie 애니메이션을 표시한다.
 *
 * @param composition Lottie 애니메이션 composition
 * @param state 애니메이션 상태
 * @param modifier Modifier
 * @param onClick 클릭 이벤트 콜백
 */
@Composable
private fun LottiAnimation(
    composition: LottieComposition?,
    state: LottieAnimationState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Each key path must match layer names in the vui asset, or the override has no effect.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = BonUiTheme.colorScheme.green.neutral.background.default.toArgb(),
            "vui_Bg",
            "vuiBg_01",
            "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`.toArgb(),
            "vui_Bg",
            "vuiBg_02",
            "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.OPACITY,
            value = (BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`.alpha * 100).toInt(),
            "vui_Bg",
            "vuiBg_02",
            "Stroke 1",
        ),
    )
    LottieAnimation(
        composition = composition,
        progress = { state.progress },
        dynamicProperties = dynamicProperties,
        modifier = modifier.then(
            Modifier
                .clip(CircleShape)
                .size(64.dp)
                .clickable(
                    onClickLabel = "음성 입력 완료",
                    onClick = onClick,
                ),
        ),
    )
}

/**
 * RmsdB
 *
 * RMS(Root Mean Square) 발음된 데시벨 수준을 시각적으로 표시하는 애니메이션 컴포넌트
 *
 * @param modifier Modifier
 * @param getLevel 현재 발음된 데시벨 수준을 반환하는 콜백 함수
 */
@Composable
private fun RmsDB(
    modifier: Modifier = Modifier,
    getLevel: () -> Float = { 0f },
    onClick: () -> Unit = {},
) {
    Box(
        modifier = rmsdBModifier(
            modifier = modifier,
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        val barWidth = 4.dp.dpToPx()
        val minBarHeight = 24.dp.dpToPx()
        val totalWidth = 28.dp.dpToPx()
        val baseY = 0f
        val animatableValue = remember { Animatable(0f) }
        // Bar 색상 그라이언트
        val barBrush = remember {
            Brush.linearGradient(
                colors = gradientColors,
                start = Offset(baseY, baseY),
                end = Offset(totalWidth, baseY),
            )
        }
        val dbAnimBarCount = 3
        // Each bar reacts to a different band of the level. The left bar rises above 4 and is full
        // at 10, the right bar above 5, and the centre bar from 0. At level 7 they are 0.5, 0.7
        // and 0.4 of 24 dp. No bar drops below 4 dp, so a silent bar shows as a dot.
        Canvas(
            modifier = Modifier.size(28.dp, 24.dp),
        ) {
            // 좌측 Bar 높이 계산
            val animNormalizeVal1 = (animatableValue.value - 4f).coerceIn(0f, 6f) / 6f
            // 우측 Bar 높이 계산
            val animNormalizeVal2 = (animatableValue.value - 5f).coerceIn(0f, 5f) / 5f
            // 중앙 Bar 높이 계산
            val animNormalizeVal3 = animatableValue.value.coerceIn(0f, 10f) / 10f

            // Bar 높이는 최소 barWidth 를 유지
            val dbAnimBarHeights = listOf(
                (animNormalizeVal1 * minBarHeight).coerceAtLeast(barWidth),
                (animNormalizeVal3 * minBarHeight).coerceAtLeast(barWidth),
                (animNormalizeVal2 * minBarHeight).coerceAtLeast(barWidth),
            )

            // With 4 dp bars on the 28 dp canvas, the x positions are 0, 12 and 24 dp.
            for (i in 0 until dbAnimBarCount) {
                val x = when (i) {
                    0 -> baseY
                    1 -> (center.x - barWidth / 2)
                    2 -> size.width - barWidth
                    else -> baseY
                }
                val barHeight = dbAnimBarHeights[i]
                // A full 24 dp bar fills the canvas height exactly.
                val y = (center.y - barHeight / 2)  // 중앙 정렬을 위한 y 계산
                val barSize = Size(barWidth, barHeight)

                drawRoundRect(
                    brush = barBrush,
                    topLeft = Offset(x, y),
                    size = barSize,
                    cornerRadius = CornerRadius(50f, 50f),
                )
            }
        }
        val getLevelState = rememberUpdatedState(getLevel)
        // Polls the level every 50 ms. rememberUpdatedState lets a new getLevel take effect
        // without restarting this loop.
        LaunchedEffect(Unit) {
            var animJob: Job? = null
            // 반응형 애니메이션: 소리 발생 시 즉시 대응
            while (true) {
                val targetVol = getLevelState.value()
                // Only a rise starts a new animation. A lower level leaves the current decay
                // running, so the bars jump in 50 ms and fall back over 500 ms.
                val shouldPlay = targetVol > animatableValue.value

                if (shouldPlay) {
                    // The previous rise-and-decay job is cancelled so two animateTo chains never
                    // drive the same value.
                    animJob?.cancel()
                    animJob = launch {
                        // 소리가 있으면 빠르게 상승
                        animatableValue.animateTo(targetVol, tween(50))
                        // 소리가 끝나면 부드럽게 하강 (방해하지 않게 별도 애니메이션 실행)
                        animatableValue.animateTo(0f, tween(500))
                    }
                }
                delay(50)
            }
        }
    }
}

private val gradientColors: List<Color> = listOf(Color(0xFF9664F7), Color(0xFF6A9AE9))

/**
 * Same 64 dp circle and click label as the Lottie button, so switching views keeps the layout and
 * the accessibility action.
 */
@Composable
private fun rmsdBModifier(
    modifier: Modifier,
    onClick: () -> Unit,
) = modifier
    .clip(CircleShape)
    .border(
        width = 1.dp,
        color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
        shape = CircleShape,
    )
    .size(64.dp)
    .background(
        color = BonUiTheme.colorScheme.green.neutral.background.default,
        shape = CircleShape,
    )
    .clickable(onClickLabel = "음성 입력 완료", onClick = onClick)
