/*
 * Lays out a screen in which content sits under an optional top bar and a bottom sheet slides
 * between Expanded, Collapsed and Hidden anchors. TopBarIntegrationBottomSheetScaffold builds the
 * slots and hands them to TopBarIntegrationBottomSheetLayout. That layout subcomposes the top bar,
 * the sheet body (measured once), the snackbar, the fab, the sheet and the content, then places
 * the sheet at the offset read from the state. Inside the sheet, measured heights become swipe
 * anchors, a nested scroll connection forwards body scrolls and flings to the state, and the body
 * shifts by the header height during transitions. A scrim hides the sheet on tap, and a drag
 * watcher on the shared scroll state reports dismissal.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.component.BottomSheetHeaderHeight
import com.nhn.android.calendar.core.mobile.ui.component.BottomSheetTopBarHeight
import com.nhn.android.calendar.core.mobile.ui.component.BottomSheetTopSpacing
import com.nhn.android.calendar.core.mobile.ui.component.sheetShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 탑바 최하단에 붙은 바텀시트 컴포넌트입니다.
 *
 * 특징:
 * - 중첩 스크롤 지원
 * - Expanded/Collapsed/Hidden 상태 전환
 *
 * @param modifier 외부 여백 및 설정
 * @param swipeDirection 스와이프 방향
 * @param state 시트 상태 관리자
 * @param snackbarHostState 스낵바 호스트 상태
 * @param topBar 최상단 컴포넌트
 * @param sheetBody 시트 본문 영역
 * @param snackbarHost 스낵바 호스트 컴포넌트
 * @param fab 플로팅 액션 버튼 컴포저블
 * @param sheetPeekHeight 시트 접힌 높이
 * @param scrimColor 시트가 보일 때 적용되는 dim 색상
 * @param sheetBackgroundColor 시트 배경 색상
 * @param sheetContentColor 시트 콘텐츠 색상
 * @param sheetElevation 시트 elevation
 * @param onSheetDismiss 시트 닫기 동작
 * @param content 시트 아래에 노출할 영역
 */
@Composable
fun TopBarIntegrationBottomSheetScaffold(
    modifier: Modifier = Modifier,
    swipeDirection: TopBarIntegrationBottomSheetSwipeDirection = TopBarIntegrationBottomSheetSwipeDirection.Both,
    state: TopBarIntegrationBottomSheetState = rememberTopBarIntegrationBottomSheetState(
        initialValue = TopBarIntegrationBottomSheetValue.Hidden
    ),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    isDismissOnTap: Boolean = false,
    topBar: (@Composable () -> Unit)? = null,
    sheetBody: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            hostState = it,
        )
    },
    fab: (@Composable () -> Unit)? = null,
    sheetPeekHeight: Dp = TopBarIntegrationBottomSheetDefaults.topBarHeight,
    scrimColor: Color = TopBarIntegrationBottomSheetDefaults.scrimColor,
    sheetBackgroundColor: Color = BonUiTheme.colorScheme.green.neutral.background.default,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetElevation: Dp = 5.dp,
    onSheetDismiss: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit = {}
) {
    // Scope for the scrim's tap handler, which must launch the suspending hide() outside
    // composition.
    val scope = rememberCoroutineScope()

    // One scroll state is shared by the sheet body's verticalScroll and the drag tracker below, so
    // the tracker sees exactly the body's drag interactions.
    val scrollState = rememberScrollState()

    // The offset is passed as a lambda so the layout reads it during measurement rather than here,
    // letting sheet movement re-run measure and placement without recomposing this scaffold.
    TopBarIntegrationBottomSheetLayout(
        modifier = modifier,
        sheetOffset = { state.offset.value },
        topBar = topBar,
        content = { paddingValues ->
            ContentWithScrim(
                scope = scope,
                scrimColor = scrimColor,
                state = state,
                paddingValues = paddingValues,
                content = content
            )
        },
        sheet = { layoutHeight, topBarHeight, initialSheetBodyHeight ->
            var sheetBodyHeight by remember { mutableStateOf(initialSheetBodyHeight.toFloat()) }
            val sheetPeekHeightPx = sheetPeekHeight.dpToPx()
            val topBarDefaultHeightPx = BottomSheetTopBarHeight.dpToPx()
            val sheetHeaderHeightPx = BottomSheetHeaderHeight.dpToPx()

            BottomSheetShapeSurface(
                color = sheetBackgroundColor,
                contentColor = sheetContentColor,
                elevation = sheetElevation
            ) {
                // Keyed on direction and state, so a new connection is built only when one of them
                // changes, not on every recomposition.
                val nestedScrollConnection = remember(swipeDirection, state) {
                    topBarIntegrationNestedScrollConnection(swipeDirection, state)
                }
                // Modifier order matters here: the header offset moves the box first, the swipe
                // modifier then maps drags to anchors built from the measured heights, and
                // nestedScroll lets the inner verticalScroll hand its leftover deltas to the
                // sheet.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .offset { IntOffset(0, calculateCollapseOffset(state, sheetHeaderHeightPx, isDismissOnTap)) }
                        .topBarIntegrationSwipeModifier(
                            state = state,
                            enabled = isDismissOnTap,
                            layoutHeight = layoutHeight.toFloat(),
                            topBarHeight = topBarHeight.toFloat(),
                            topBarOverlap = topBarDefaultHeightPx,
                            peekHeight = sheetPeekHeightPx,
                            sheetBodyHeight = sheetBodyHeight
                        )
                        .nestedScroll(nestedScrollConnection)
                ) {
                    // Each size change of the body updates sheetBodyHeight, which moves the
                    // Collapsed anchor to follow the body's current height.
                    Box(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .onSizeChanged { sheetBodyHeight = it.height.toFloat() }
                    ) {
                        sheetBody()
                    }
                }
            }

            LaunchedEffect(state, topBarHeight) {
                // 탑바 높이가 기본값과 다르면 현재 상태의 위치로 다시 맞춥니다.
                if (topBarHeight.toFloat() != topBarDefaultHeightPx) {
                    // The effect is keyed on topBarHeight, so it re-runs whenever the measured top
                    // bar height changes and the anchors move with it.
                    state.snapTo(state.currentValue)
                }
            }
        },
        sheetBody = sheetBody,
        snackbar = { snackbarHost(snackbarHostState) },
        fab = fab
    )

    // Runs beside the layout and uses the same scrollState and state, so drags of the sheet body
    // can end in onSheetDismiss.
    LaunchedEffectForTrackingSheetHeaderDragEvent(
        state = state,
        scrollState = scrollState,
        onDismiss = onSheetDismiss
    )
}

/**
 * Draws a full-size rectangle whose alpha animates between 0 and 1 with visibility, and dismisses
 * on tap only while it is visible.
 */
@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // With Color.Unspecified nothing is composed at all, so there is no dim and no tap handling.
    if (color != Color.Unspecified) {
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec(),
            label = "dimmed animation"
        )

        // The pointer input is keyed on onDismiss, so a new callback restarts the tap detector.
        // While hidden, no tap handler is attached.
        val dismissModifier =
            if (visible) Modifier.pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
            else Modifier

        Canvas(
            modifier
                .fillMaxSize()
                .then(dismissModifier)
        ) {
            drawRect(color = color, alpha = alpha)
        }
    }
}

/**
 * Measures each slot with loose constraints and stacks content, sheet, top bar, snackbar and fab
 * in that z-order. The sheet lambda receives the layout height, the top bar height and the sheet
 * body's first measured height.
 */
@Composable
private fun TopBarIntegrationBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetOffset: () -> Float,
    topBar: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
    sheet: @Composable (Int, Int, Int) -> Unit,
    sheetBody: @Composable () -> Unit,
    snackbar: @Composable () -> Unit,
    fab: (@Composable () -> Unit)?
) {
    // 시트 본문의 최초 측정 높이를 보관합니다.
    val heightWrapper = remember { HeightWrapper() }
    // Top status bar inset in pixels, added to the sheet's maximum height below.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)

    SubcomposeLayout(modifier = modifier) { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // Minimum sizes are dropped so every slot can measure smaller than the layout.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceable = if (topBar != null) {
            subcompose(TopBarIntegrationBottomSheetLayoutSlot.TopBar) { topBar() }[0].measure(looseConstraints)
        } else {
            null
        }
        // Content padding uses 0 when there is no top bar, while sheetTopBarHeight falls back to
        // BottomSheetTopBarHeight so the sheet still gets a usable anchor height.
        val topBarHeight = topBarPlaceable?.height ?: 0
        val sheetTopBarHeight = topBarPlaceable?.height ?: BottomSheetTopBarHeight.roundToPx()

        // The cached height is measured only on the first pass. Later passes reuse it, and later
        // size changes reach the sheet through its onSizeChanged instead.
        var sheetBodyHeight = heightWrapper.height
        if (sheetBodyHeight == null) {
            // This subcomposition exists only to read a height. The placeable is never placed.
            val measuredHeight = subcompose(TopBarIntegrationBottomSheetLayoutSlot.SheetBody) { sheetBody() }[0]
                .measure(looseConstraints)
                .height
            sheetBodyHeight = measuredHeight
            heightWrapper.height = measuredHeight
        }

        val snackbarPlaceable =
            subcompose(TopBarIntegrationBottomSheetLayoutSlot.Snackbar) { snackbar() }[0].measure(looseConstraints)
        val snackbarWidth = snackbarPlaceable.width
        val snackbarHeight = snackbarPlaceable.height

        val fabPlaceable = if (fab != null) {
            subcompose(TopBarIntegrationBottomSheetLayoutSlot.Fab) { fab() }[0].measure(looseConstraints)
        } else {
            null
        }
        val fabWidth = fabPlaceable?.width ?: 0
        val fabHeight = fabPlaceable?.height ?: 0

        // Max height is layoutHeight - sheetTopBarHeight + statusBarHeight +
        // (BottomSheetTopBarHeight + BottomSheetTopSpacing). For example, with 2000, 150, 60 and a
        // 200 px sum, that gives 2000 - 150 + 60 + 200 = 2110.
        val sheetPlaceable = subcompose(TopBarIntegrationBottomSheetLayoutSlot.Sheet) {
            sheet(layoutHeight, sheetTopBarHeight, sheetBodyHeight)
        }[0].measure(
            looseConstraints.copy(
                maxHeight = layoutHeight - sheetTopBarHeight + statusBarHeight +
                    (BottomSheetTopBarHeight + BottomSheetTopSpacing).roundToPx()
            )
        )

        // Reading the offset here ties sheet movement to measurement of this layout.
        val sheetOffsetY = sheetOffset().roundToInt()
        // Centers the sheet horizontally. max keeps x at 0 if the sheet is wider than the layout.
        val sheetOffsetX = max(0, (layoutWidth - sheetPlaceable.width) / 2)

        val contentConstraints = looseConstraints.copy(maxHeight = layoutHeight)
        val contentPlaceable = subcompose(TopBarIntegrationBottomSheetLayoutSlot.Content) {
            // The top padding equals the top bar's height in dp, so content can start below the
            // top bar although it is placed at y = 0.
            content(with(LocalDensity.current) { PaddingValues(top = topBarHeight.toDp()) })
        }[0].measure(contentConstraints)

        // Placement order is draw order: the top bar after the sheet covers the sheet part that
        // slides under it, and the fab after the snackbar draws over it where both sit
        // bottom-centered.
        layout(layoutWidth, layoutHeight) {
            contentPlaceable.place(x = 0, y = 0)
            sheetPlaceable.place(x = sheetOffsetX, y = sheetOffsetY)
            topBarPlaceable?.place(x = 0, y = 0)
            val centerX = layoutWidth / 2
            snackbarPlaceable.place(x = centerX - snackbarWidth / 2, y = layoutHeight - snackbarHeight)
            fabPlaceable?.place(x = centerX - fabWidth / 2, y = layoutHeight - fabHeight)
        }
    }
}

/**
 * Converts heights in pixels to anchors. For example, with layoutHeight 2000, topBarHeight 200,
 * overlap 150, peek 150 and body 600: available = 1800, Expanded = 50, Collapsed = 2000 - max(600,
 * 300) = 1400, Hidden = 2000. A 100 px body gives Collapsed = 1700.
 */
private fun Modifier.topBarIntegrationSwipeModifier(
    state: TopBarIntegrationBottomSheetState,
    enabled: Boolean,
    layoutHeight: Float,
    topBarHeight: Float,
    topBarOverlap: Float,
    peekHeight: Float,
    sheetBodyHeight: Float
): Modifier {
    val availableHeight = layoutHeight - topBarHeight

    // Expanded puts the sheet's top topBarOverlap px above the top bar's bottom edge, so that
    // strip stays behind the top bar.
    val expandedAnchor = topBarHeight - topBarOverlap

    // The visible collapsed height is the body height capped at available + overlap, but never
    // less than overlap plus the peek height capped at available.
    val collapsedAnchor = layoutHeight - max(
        min(sheetBodyHeight, availableHeight + topBarOverlap),
        topBarOverlap + min(peekHeight, availableHeight)
    )

    // 펼침 앵커와 접힘 앵커가 겹치지 않도록 보정합니다.
    val adjustedCollapsedAnchor =
        if (collapsedAnchor == expandedAnchor) collapsedAnchor + 10
        else collapsedAnchor

    // mapOf keeps only the last value for equal keys, so without the 10 px shift above, Collapsed
    // would replace Expanded whenever both anchors coincide.
    val anchors = mapOf(
        expandedAnchor to TopBarIntegrationBottomSheetValue.Expanded,
        adjustedCollapsedAnchor to TopBarIntegrationBottomSheetValue.Collapsed,
        layoutHeight to TopBarIntegrationBottomSheetValue.Hidden
    )

    // Swiping works only when tap dismissal is enabled and the sheet is not Hidden. resistance is
    // null, so there is no rubber-band effect past the end anchors.
    return this.swipeable(
        state = state,
        anchors = anchors,
        orientation = Orientation.Vertical,
        enabled = enabled && state.currentValue != TopBarIntegrationBottomSheetValue.Hidden,
        resistance = null
    )
}

/**
 * Returns the vertical shift that slides the header out of view as the sheet moves toward
 * Expanded. For example, with collapseHeight 56.4 the target is -56, and halfway from Collapsed to
 * Expanded it gives lerp(0, -56, 0.5) = -28.
 */
private fun calculateCollapseOffset(
    state: TopBarIntegrationBottomSheetState,
    collapseHeight: Float,
    enabled: Boolean
): Int {
    // When tap dismissal is off, the body never shifts.
    if (!enabled) {
        return 0
    }
    val progress = state.progress
    return when {
        progress.isCollapsedToExpanded() -> lerp(0, -collapseHeight.roundToInt(), progress.fraction)
        progress.isExpandedToCollapsed() -> lerp(-collapseHeight.roundToInt(), 0, progress.fraction)
        // Outside those two transitions, any progress aimed at Expanded holds the full shift, and
        // everything else gives 0.
        progress.to.isExpanded -> -collapseHeight.roundToInt()
        else -> 0
    }
}

/**
 * Linear ramp from alpha 1 to 0 across threshold ± range. For example, with threshold 100 and
 * range 20: offset 130 gives 0, offset 80 gives 1, offset 110 gives 1 - 30/40 = 0.25. When range
 * is 0, the first two branches cover every offset, so there is no division.
 */
internal fun getScrimAlpha(offset: Float, threshold: Int, range: Int): Float {
    return when {
        offset > threshold + range -> 0f
        offset <= threshold - range -> 1f
        else ->
            (1 - (offset - threshold + range) / (2 * range)).coerceIn(0f, 1f)
    }
}

private fun topBarIntegrationNestedScrollConnection(
    direction: TopBarIntegrationBottomSheetSwipeDirection,
    state: TopBarIntegrationBottomSheetState
) = object : NestedScrollConnection {
    // Before the body scrolls, only upward drag deltas in Both mode go to the sheet, so an upward
    // swipe expands the sheet before the body starts scrolling.
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.Drag &&
            direction == TopBarIntegrationBottomSheetSwipeDirection.Both
        ) {
            Offset(x = 0f, y = state.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Whatever drag delta the body leaves unused, in either direction and in either mode,
        // moves the sheet, for example when pulling down with the body already at its top.
        return if (source == NestedScrollSource.Drag) {
            Offset(x = 0f, y = state.performDrag(available.y))
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // All remaining fling velocity goes to the sheet, and returning it in full lets no parent
        // receive it.
        state.performFling(available.y)
        return available
    }
}

/**
 * Previews compose the scaffold with default slots in each initial state.
 */
@Preview
@Composable
private fun TopBarIntegrationBottomSheetScaffoldCollapsedPreview() {
    CalendarTheme {
        TopBarIntegrationBottomSheetScaffold(
            state = rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Collapsed
            ),
            snackbarHost = { SnackbarHost(hostState = it) }
        )
    }
}

/**
 * Shows the mode in which upward body drags are not taken by the sheet before the body scrolls.
 */
@Preview
@Composable
private fun TopBarIntegrationBottomSheetScaffoldCollapsedWithDisableSwipePreview() {
    CalendarTheme {
        TopBarIntegrationBottomSheetScaffold(
            state = rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Collapsed
            ),
            snackbarHost = { SnackbarHost(hostState = it) },
            swipeDirection = TopBarIntegrationBottomSheetSwipeDirection.DownwardOnly
        )
    }
}

@Preview
@Composable
private fun TopBarIntegrationBottomSheetScaffoldExpandedPreview() {
    CalendarTheme {
        TopBarIntegrationBottomSheetScaffold(
            state = rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Expanded
            ),
            snackbarHost = { SnackbarHost(hostState = it) }
        )
    }
}

@Preview
@Composable
private fun TopBarIntegrationBottomSheetScaffoldHidePreview() {
    CalendarTheme {
        TopBarIntegrationBottomSheetScaffold(
            state = rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Hidden
            ),
            snackbarHost = { SnackbarHost(hostState = it) }
        )
    }
}

/**
 * Fills the given space and draws it with sheetShape, the background color and the elevation.
 */
@Composable
private fun BottomSheetShapeSurface(
    color: Color,
    contentColor: Color,
    elevation: Dp = 5.dp,
    content: @Composable () -> Unit = {}
) {
    val shape = sheetShape

    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = elevation
    ) {
        content()
    }
}

/**
 * The scrim is composed first and the content after it inside one Box, so the content draws above
 * the scrim. The scrim counts as visible whenever the target state is not Hidden.
 */
@Composable
private fun ContentWithScrim(
    scope: CoroutineScope,
    scrimColor: Color,
    state: TopBarIntegrationBottomSheetState,
    paddingValues: PaddingValues,
    content: @Composable (PaddingValues) -> Unit
) {
    Box {
        Scrim(
            color = scrimColor,
            onDismiss = {
                if (state.confirmValueChange(TopBarIntegrationBottomSheetValue.Hidden)) {
                    scope.launch { state.hide() }
                }
            },
            visible = state.targetValue != TopBarIntegrationBottomSheetValue.Hidden
        )

        content(paddingValues)
    }
}

/**
 * Used by calculateCollapseOffset to detect a drag or animation from Expanded toward Collapsed.
 */
fun SwipeProgress<TopBarIntegrationBottomSheetValue>.isExpandedToCollapsed(): Boolean {
    return from.isExpanded && to.isCollapsed
}

fun SwipeProgress<TopBarIntegrationBottomSheetValue>.isCollapsedToExpanded(): Boolean {
    return from.isCollapsed && to.isExpanded
}

/**
 * initialValue에 따라 시트의 시작 높이를 결정합니다.
 *
 * @param initialValue 시트의 초기 상태
 * @param spec 시트 애니메이션 스펙
 * @return 생성된 bottomSheetState
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberTopBarIntegrationBottomSheetState(
    initialValue: TopBarIntegrationBottomSheetValue,
    spec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmValueChange: (TopBarIntegrationBottomSheetValue) -> Boolean = { true }
): TopBarIntegrationBottomSheetState {
    // Delegates with skipHalfExpanded fixed to false.
    return rememberTopBarIntegrationBottomSheetState(
        initialValue,
        spec,
        false,
        confirmValueChange
    )
}

/**
 * initialValue에 따라 시트의 시작 높이를 결정합니다.
 *
 * @param initialValue 시트의 초기 상태
 * @param spec 시트 애니메이션 스펙
 * @return 생성된 TopBarIntegrationBottomSheetState
 */
@ExperimentalMaterialApi
@Composable
fun rememberTopBarIntegrationBottomSheetState(
    initialValue: TopBarIntegrationBottomSheetValue,
    spec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    skipHalfExpanded: Boolean,
    confirmValueChange: (TopBarIntegrationBottomSheetValue) -> Boolean = { true }
): TopBarIntegrationBottomSheetState {
    // A new state is created whenever any key changes. Otherwise the same instance survives
    // recomposition and is saved and restored through its Saver.
    return rememberSaveable(
        initialValue,
        spec,
        skipHalfExpanded,
        confirmValueChange,
        saver = TopBarIntegrationBottomSheetState.Saver(
            spec,
            skipHalfExpanded,
            confirmValueChange
        ),
        init = {
            TopBarIntegrationBottomSheetState(
                initialValue,
                spec,
                skipHalfExpanded,
                confirmStateChange = confirmValueChange
            )
        }
    )
}

/**
 * 스크롤 영역에서 발생하는 드래그 이벤트를 추적합니다.
 */
@Composable
private fun LaunchedEffectForTrackingSheetHeaderDragEvent(
    state: TopBarIntegrationBottomSheetState,
    scrollState: ScrollState,
    onDismiss: () -> Unit
) {
    // The long-running collector always calls the latest onDismiss without restarting.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Holds the Start of the drag in progress, so a Stop can be matched to it.
    var sheetHeaderDragStart by remember(scrollState) { mutableStateOf<DragInteraction.Start?>(null) }
    // Sheet offset when the current drag began, compared at Stop to tell whether the sheet moved
    // down.
    var sheetOffsetOnDragStart by remember(state) { mutableStateOf(state.offset.value) }

    LaunchedEffect(scrollState, state) {
        // collectLatest handles one interaction at a time. The effect restarts if the scroll state
        // or sheet state changes.
        scrollState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    sheetHeaderDragStart = interaction
                    sheetOffsetOnDragStart = state.offset.value
                }

                is DragInteraction.Stop -> {
                    // Dismisses only when the Stop belongs to the tracked Start, the sheet moved
                    // down during the drag, and it is heading to Hidden. For example, a start at
                    // 1400 and a stop at 1700 with target Hidden calls onDismiss.
                    if (interaction.start == sheetHeaderDragStart &&
                        state.offset.value > sheetOffsetOnDragStart &&
                        state.targetValue == TopBarIntegrationBottomSheetValue.Hidden
                    ) {
                        currentOnDismiss()
                    }
                    // Clearing the start means a later Stop from another drag cannot match it.
                    sheetHeaderDragStart = null
                }

                is DragInteraction.Cancel -> {
                    sheetHeaderDragStart = null
                }
            }
        }
    }
}

/**
 * Holds the sheet body's first measured height across measure passes.
 */
private class HeightWrapper(var height: Int? = null)
