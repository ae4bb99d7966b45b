package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * One full pass of the window takes 6 seconds, then restarts from 0.
 */
private const val SWEEP_DURATION_MILLIS = 6000

private const val SWEEP_WIDTH_MULTIPLIER = 4f

private const val SWEEP_TRAVEL_MULTIPLIER = 3f

private const val DISABLED_SKELETON_ALPHA = 0.6f

private const val ENTRANCE_SCALE_DURATION_MS = 400

private const val THUMBNAIL_FADE_DURATION_MS = 300

private const val ENTRANCE_ALPHA_DURATION_MS = 300

private val LocalSweepProgress = compositionLocalOf<State<Float>?> { null }

/**
 * 한 화면의 사진 그리드에 SWEEP 을 그릴 단일 [InfiniteTransition] 을 제공한다.
 */
@Composable
internal fun ProvideAlbumSkeletonSweep(content: @Composable () -> Unit) {
    val sweepProgress = rememberSweepProgress()
    // All cells under one provider share a single phase of the sweep.
    CompositionLocalProvider(LocalSweepProgress provides sweepProgress, content = content)
}

/**
 * 좌→우로 그라디언트가 주기적으로 지나가는 임시 썸네일 플레이스홀더.
 *
 * 색은 green 팔레트의 placeholder 그라디언트 토큰을 사용한다.
 *
 * 그라디언트 창은 **화면 너비의 [SWEEP_WIDTH_MULTIPLIER] 배**이며, 셀의 윈도우 기준 가로
 * 위치만큼 보정되므로 셀이 어디에 놓이든 화면 기준으로 이어진 하나의 그라디언트를 본다.
 *
 * SWEEP_DURATION_MILLIS 동안 창이 그 너비의 [SWEEP_TRAVEL_MULTIPLIER] 배만큼 이동한다.
 */
@Composable
fun BoxScope.AlbumSkeleton(modifier: Modifier = Modifier) {
    // LocalSweepProgress 가 제공되지 않으면 독립 애니메이션으로 폴백한다.
    val sweepProgress = LocalSweepProgress.current ?: rememberSweepProgress()
    val screenWidthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val gradation = BonUiTheme.colorScheme.green.function.effect.gradation
    val highlight = gradation.placeholder.`1`
    val base = gradation.placeholder.`2`

    // 셀이 어느 가로 위치에 놓이든 그라디언트가 화면 기준으로 고르게 지나가도록,
    // 셀의 앱 윈도우 기준 가로 오프셋을 추적한다.
    var cellOffsetX by remember { mutableFloatStateOf(0f) }

    // 첫 등장 시 스케일/알파 진입 애니메이션을 수행한다.
    var isShown by remember { mutableStateOf(false) }
    // This runs after the first composition, so the first frame uses the start values: 0.6
    // horizontal scale and alpha 0.
    LaunchedEffect(Unit) { isShown = true }

    // The entrance starts at 0.6 of full width and grows to 1.
    val scaleX by animateFloatAsState(
        targetValue = if (isShown) 1f else DISABLED_SKELETON_ALPHA,
        animationSpec = tween(ENTRANCE_SCALE_DURATION_MS, easing = entranceScaleEasing),
        label = "albumSkeletonEntranceScaleX",
    )
    val alpha by animateFloatAsState(
        targetValue = if (isShown) 1f else 0f,
        animationSpec = tween(ENTRANCE_ALPHA_DURATION_MS, easing = entranceAlphaEasing),
        label = "albumSkeletonEntranceAlpha",
    )

    Box(
        modifier = modifier.matchParentSize()
            .graphicsLayer {
                // Reading the animated values inside graphicsLayer keeps the entrance animation
                // out of recomposition.
                this.scaleX = scaleX
                this.alpha = alpha
            }
            .onGloballyPositioned { coordinates ->
                cellOffsetX = coordinates.positionInWindow().x
            }
            .drawBehind {
                // Progress is read inside drawBehind, so each frame only redraws and does not
                // recompose.
                val sweepWidth = screenWidthPx * SWEEP_WIDTH_MULTIPLIER
                // With a 1000 px screen, sweepWidth is 4000. At progress 0 the window runs from
                // -4000 to 0, and at progress 1 from 8000 to 12000, both minus cellOffsetX.
                // Subtracting the cell's window x puts screen coordinates into the cell's local
                // space, so every cell shows a slice of the same gradient.
                val offset = sweepProgress.value * sweepWidth * SWEEP_TRAVEL_MULTIPLIER - cellOffsetX - sweepWidth
                // Clamp paints the base color outside the window, so a cell never sees a repeat of
                // the gradient.
                drawRect(
                    brush = Brush.horizontalGradient(
                        0f to base,
                        0.5f to highlight,
                        1f to base,
                        startX = offset,
                        endX = offset + sweepWidth,
                        tileMode = TileMode.Clamp,
                    ),
                )
            },
    )
}

/**
 * 플레이스홀더와 실제 썸네일을 교차페이드(300ms)한다.
 *
 * [revealed]가 false면 플레이스홀더를, true로 바뀌면 플레이스홀더가 페이드 아웃되며 실제 썸네일이
 * 페이드 인되는 연출을 함께 렌더링한다. [image]는 썸네일 콘텐츠이다.
 */
@Composable
fun BoxScope.AlbumThumbnailReveal(revealed: Boolean, image: @Composable BoxScope.() -> Unit) {
    var thumbnailReady by remember { mutableStateOf(false) }
    // thumbnailReady starts false, so the crossfade still plays when revealed is already true on
    // the first composition.
    LaunchedEffect(revealed) { thumbnailReady = revealed }

    val skeletonAlpha by animateFloatAsState(
        targetValue = if (thumbnailReady) 0f else 1f,
        animationSpec = tween(THUMBNAIL_FADE_DURATION_MS, easing = LinearEasing),
        label = "albumSkeletonOut",
    )
    val thumbnailAlpha by animateFloatAsState(
        targetValue = if (thumbnailReady) 1f else 0f,
        animationSpec = tween(THUMBNAIL_FADE_DURATION_MS, easing = LinearEasing),
        label = "albumThumbnailIn",
    )

    // The skeleton is dropped only once it has fully faded out.
    if (skeletonAlpha > 0f) {
        AlbumSkeleton(Modifier.alpha(skeletonAlpha))
    }
    // The image is composed only while revealed is true. If revealed turns false, the image
    // disappears at once while the skeleton fades back in.
    if (revealed) {
        Box(
            modifier = Modifier.matchParentSize().alpha(thumbnailAlpha),
            contentAlignment = Alignment.Center,
        ) {
            image()
        }
    }
}

/** 진입 스케일 애니메이션용 감속 easing. */
private val entranceScaleEasing = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)

/** 진입 알파 애니메이션용 S-커브(가속/감속) easing. */
private val entranceAlphaEasing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

/**
 * 일정한 속도로 0→1을 반복하는 SWEEP 진행률.
 *
 * [ProvideAlbumSkeletonSweep]로 제공되면 여러 [AlbumSkeleton]이 이 값 하나를 읽기만 하므로,
 * 셀마다 애니메이션 루프를 따로 두지 않는다.
 */
@Composable
private fun rememberSweepProgress(): State<Float> {
    val infiniteTransition = rememberInfiniteTransition(label = "albumSkeletonSweep")
    return infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = SWEEP_DURATION_MILLIS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "albumSkeletonSweepProgress",
    )
}
