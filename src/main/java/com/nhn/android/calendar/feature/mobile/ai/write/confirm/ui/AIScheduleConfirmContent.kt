/*
 * Shows the confirm step of AI schedule writing: the text the user entered, the events the model
 * recognized (revealed one at a time), an optional confirm text, and retry/register buttons, or an
 * error panel when recognition fails. The stateful overload reads the view model's flows and
 * state, passes them to a stateless overload, and runs effects that map confirm states to screen
 * navigation. Below it, two custom layouts each give one child the height left over by another. A
 * single saveable flag, `isLoading`, is set through `onCancel` once the reveal ends or the error
 * panel appears, and it drives button, fade and confirm-text visibility and touch blocking.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.animation.DefaultEasing
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberBottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIDataConfirmState
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmViewModel
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isCanceled
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isEditing
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isFailed
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isNetworkError
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isRateLimit
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isSaved
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.isTryAgain
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.ErrorButton
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.InferredScheduleItem
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.RegisterButton
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.TryAgainButton
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.UserQueryItem
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext.toCalendarInfo
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.AIScheduleDragHandle
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.LocalDateTime

// Calendar resource used by the previews
private val dummyCalendarResource = CalendarResource(
    1L, "", "", "", 1, CalendarType.NORMAL, false, ACLRole.NONE, 1, false,
    ReminderActionType.Mail, null, null, false, "", "", false, false, "", "", "", "", 1, "", false, "",
    false, false, ReminderActionType.None, ReminderActionType.None
)

/**
 * Stateful entry point: collects the recognized events and writable calendars with lifecycle
 * awareness and forwards plain values to the stateless overload. It reads `confirmState`,
 * `dialogState`, `message` and `isMultipleEvents` directly from the view model on each
 * recomposition. System back is turned into `Cancel` rather than leaving directly, so the view
 * model decides the next state. The four effects then react to state changes with navigation.
 */
@Composable
internal fun AIScheduleConfirmContent(
    screenState: AIScheduleWriteScreenState,
    userQuery: String,
    modifier: Modifier = Modifier,
    viewModel: AIScheduleConfirmViewModel = hiltViewModel(),
) {
    val list by viewModel.recognizedEvents.collectAsStateWithLifecycle()
    val calendarResources by viewModel.writableCalendars.collectAsStateWithLifecycle()
    val dispatcher = rememberBottomSheetEventDispatcher()
    val state = viewModel.confirmState
    val dialogState = viewModel.dialogState
    val confirmText = viewModel.message
    val isAnimating = viewModel.isMultipleEvents

    AIScheduleConfirmContent(
        userQuery = userQuery,
        modifier = modifier,
        state = state,
        confirmText = confirmText.asString(),
        list = list,
        calendarResources = calendarResources,
        isAnimating = isAnimating,
        dialogState = dialogState,
        onAction = viewModel::handleAction,
    )

    BackHandler { viewModel.handleAction(AIScheduleConfirmAction.Cancel) }

    // These effects all key on the confirm state, so each one reruns whenever the view model
    // publishes a different state value.
    CollapseEffect(screenState, state)
    EditCancelEffect(dispatcher, state, viewModel::handleAction)
    TryAgainNavigationEffect(screenState, state)
    StartScheduleEditEffect(screenState, state)
}

/**
 * Stateless overload that previews can call with defaults. It owns `isLoading`, which is saved
 * across recreation and starts false. `onCancel` from below only ever sets it to true.
 */
@Composable
internal fun AIScheduleConfirmContent(
    userQuery: String,
    modifier: Modifier = Modifier,
    state: AIDataConfirmState = AIDataConfirmState.Confirming,
    confirmText: String = "",
    list: List<AIEventData>? = null,
    calendarResources: List<CalendarResource> = emptyList(),
    isAnimating: Boolean = false,
    dialogState: DialogState? = null,
    onAction: (AIScheduleConfirmAction) -> Unit = {},
) {
    var isLoading by rememberSaveable { mutableStateOf(false) }

    // Stacks the drag handle above the confirm content. Both children must carry a matching layout
    // id, because the column looks each one up by id.
    AIScheduleConfirmColumn(modifier) {
        AIScheduleDragHandle(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 16.dp)
                .layoutId(ConfirmColumnLayoutId.DRAG_HANDLE)
        )
        ConfirmContent(
            userQuery = userQuery,
            state = state,
            list = list,
            calendarResources = calendarResources,
            modifier = Modifier.layoutId(ConfirmColumnLayoutId.CONFIRM_CONTENT),
            confirmText = confirmText,
            isAnimating = isAnimating,
            isLoading = isLoading,
            onAction = { action ->
                if (action == AIScheduleConfirmAction.TryAgain && state.isNetworkError) {
                    isLoading = false
                }
                onAction(action)
            },
            onCancel = { isLoading = true },
        )
    }

    // Dialogs come from the view model's `dialogState` and are drawn after the column, independent
    // of the confirm state.
    showDialog(dialogState)
}

/**
 * Measures the drag handle first with loosened minimums, then gives the content only the height
 * left below it. For example, a max height of 800 px and a 40 px handle leaves the content at most
 * 760 px. If the handle is taller than the limit, the content gets 0. `first` throws if no child
 * carries an id, and with duplicate ids only the first child is measured and placed.
 */
@Composable
private fun AIScheduleConfirmColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val dragHandlePlaceable = measurables
            .first { it.layoutId == ConfirmColumnLayoutId.DRAG_HANDLE }
            .measure(looseConstraints)
        // The content takes the height left below the drag handle
        val contentMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - dragHandlePlaceable.height).coerceAtLeast(0)
        } else {
            // With unbounded height, the content may take any height.
            Constraints.Infinity
        }
        val contentPlaceable = measurables
            .first { it.layoutId == ConfirmColumnLayoutId.CONFIRM_CONTENT }
            .measure(looseConstraints.copy(maxHeight = contentMaxHeight))
        // Width is the wider child and height is the sum of both, each clamped into the incoming
        // constraints.
        val width = constraints.constrainWidth(maxOf(dragHandlePlaceable.width, contentPlaceable.width))
        val height = constraints.constrainHeight(dragHandlePlaceable.height + contentPlaceable.height)
        layout(width, height) {
            dragHandlePlaceable.placeRelative(0, 0)
            // The content is placed directly under the handle, so the handle always stays on top.
            contentPlaceable.placeRelative(0, dragHandlePlaceable.height)
        }
    }
}

/**
 * Picks what to show from the confirm state. Failure is checked first, so a failed state always
 * shows the error panel. The recognized items show in every other state except try-again and
 * canceled, and those two render nothing.
 */
@Composable
private fun ConfirmContent(
    userQuery: String,
    state: AIDataConfirmState,
    list: List<AIEventData>?,
    calendarResources: List<CalendarResource>,
    modifier: Modifier = Modifier,
    confirmText: String = "",
    isAnimating: Boolean = false,
    isLoading: Boolean = false,
    onAction: (AIScheduleConfirmAction) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    when {
        state.isFailed -> {
            Error(
                state = state,
                modifier = modifier,
                onAction = onAction,
                onRetry = onCancel,
            )
        }

        !state.isTryAgain && !state.isCanceled -> {
            InferredItems(
                userQuery = userQuery,
                list = list,
                calendarResources = calendarResources,
                confirmText = confirmText,
                isLoading = isLoading,
                isAnimating = isAnimating,
                onAction = onAction,
                onCancel = onCancel,
                modifier = modifier,
            )
        }

        else -> Unit
    }
}

/**
 * Tracks this area's height in root coordinates and passes it to each inferred item. It also
 * splits the area into a list and a buttons row through a custom layout. The buttons' visibility
 * follows `isLoading`.
 */
@Composable
private fun InferredItems(
    userQuery: String,
    list: List<AIEventData>?,
    calendarResources: List<CalendarResource>,
    confirmText: String,
    isLoading: Boolean,
    isAnimating: Boolean,
    onAction: (AIScheduleConfirmAction) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    var inferredHeight by remember { mutableFloatStateOf(0f) }

    InferredItemsColumn(modifier = modifier.onGloballyPositioned { coordinates ->
        val newHeight = coordinates.boundsInRoot().height
        // The height is written only when it differs, so repeated layout passes with the same
        // bounds leave the state untouched.
        if (inferredHeight != newHeight) {
            inferredHeight = newHeight
        }
    }) {
        ListArea(
            userQuery = userQuery,
            confirmText = confirmText,
            listState = listState,
            list = list,
            calendarResources = calendarResources,
            isAnimating = isAnimating,
            isLoading = isLoading,
            onAction = onAction,
            onCancel = onCancel,
            modifier = Modifier.layoutId(InferredItemsColumnLayoutId.LIST),
            inferredHeight = inferredHeight,
        )
        ButtonsArea(
            modifier = Modifier.layoutId(InferredItemsColumnLayoutId.BUTTONS),
            visible = isLoading,
            onAction = onAction,
        )
    }
}

/**
 * Mirrors `AIScheduleConfirmColumn`, except that the buttons are measured first and the list gets
 * the height left above them. The buttons row therefore stays visible at the bottom while the list
 * scrolls within the rest. For example, 600 px of room with a 96 px buttons row leaves the list at
 * most 504 px.
 */
@Composable
private fun InferredItemsColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val buttonsPlaceable = measurables
            .first { it.layoutId == InferredItemsColumnLayoutId.BUTTONS }
            .measure(looseConstraints)
        // The list takes the height left above the buttons
        val listMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - buttonsPlaceable.height).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val listPlaceable = measurables
            .first { it.layoutId == InferredItemsColumnLayoutId.LIST }
            .measure(looseConstraints.copy(maxHeight = listMaxHeight))
        val width = constraints.constrainWidth(maxOf(listPlaceable.width, buttonsPlaceable.width))
        val height = constraints.constrainHeight(listPlaceable.height + buttonsPlaceable.height)
        layout(width, height) {
            listPlaceable.placeRelative(0, 0)
            // The buttons are placed right below the list's measured height, not at the bottom of
            // the constraints.
            buttonsPlaceable.placeRelative(0, listPlaceable.height)
        }
    }
}

/**
 * Renders the user query, the revealed events and the confirm text in a bottom-aligned lazy list.
 * While `isLoading` is false, only the first `animatedCount` events are shown. The count grows
 * every 500 ms until it reaches the list size, and then `onCancel` sets `isLoading`. That shows
 * the full list, the buttons, the confirm text and the edge fades.
 */
@Composable
private fun ListArea(
    userQuery: String,
    confirmText: String,
    listState: LazyListState,
    list: List<AIEventData>?,
    calendarResources: List<CalendarResource>,
    isAnimating: Boolean,
    isLoading: Boolean,
    onAction: (AIScheduleConfirmAction) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    inferredHeight: Float = 0f,
) {
    // The size is remembered only per null/non-null change of `list`, so it is recomputed when
    // events first arrive. A null list yields 0, and then the reveal effect never calls back.
    val listSize = rememberSaveable(list == null) { list?.size ?: 0 }
    var animatedCount by rememberSaveable { mutableIntStateOf(0) }
    val currentList = calculateCurrentList(isLoading, animatedCount, list)
    val coroutineScope = rememberCoroutineScope()
    // Items: the input text, the events and, when present, the confirm text
    val itemCount = if (confirmText.isNotEmpty()) currentList.size + 2 else currentList.size + 1
    val myCalendarName = stringResource(CalendarScope.MY.getCalendarPrefixNameResId())
    // Calendar infos are rebuilt only when the resource list changes, using the localized name
    // prefix for the user's own calendars.
    val calendarInfos = remember(calendarResources) {
        calendarResources.map { it.toCalendarInfo(myCalendarName) }
    }

    LazyColumn(
        modifier = modifier
            .nestedScroll(bottomSheetBlockingNestedScrollConnection())
            .listAreaModifier(
                visible = isLoading,
                listState = listState,
                itemCount = itemCount,
            ),
        state = listState,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item(key = "inputText") {
            UserQueryItem(
                userQuery = userQuery,
                list = list,
            )
        }
        // Events are keyed by id, so revealing one more event inserts a single item instead of
        // recomposing the list by position.
        itemsIndexed(
            items = currentList,
            key = { _, item -> item.id },
        ) { index, item ->
            InferredScheduleItem(
                modifier = Modifier.itemPadding(index, currentList),
                eventData = item,
                isAnimating = isAnimating,
                calendarInfos = calendarInfos,
                calendarResources = calendarResources,
                inferredHeight = inferredHeight,
                onAction = onAction,
            )
        }
        if (confirmText.isNotEmpty()) {
            item(key = "confirmText") {
                ConfirmText(
                    visible = isLoading,
                    text = confirmText,
                )
            }
        }
    }

    // With three events, the callback sets the count to 1 at once, 2 after 500 ms and 3 after 1000
    // ms. At 3 it equals `listSize`, and `onCancel` is launched in this composition's coroutine
    // scope.
    AnimateListItemsSizeEffect(size = listSize) { count ->
        animatedCount = count
        if (animatedCount == listSize) {
            coroutineScope.launch { onCancel() }
        }
    }
}

/**
 * The list scrolls first because pre-scroll and pre-fling consume nothing. Post-scroll and
 * post-fling return all remaining delta and velocity, so nothing is left for outer nested-scroll
 * parents. The object is remembered, so one instance serves each composition.
 */
@Composable
private fun bottomSheetBlockingNestedScrollConnection(): NestedScrollConnection {
    // Keeps the list's scroll from being passed on to the bottom sheet
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                available

            override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
        }
    }
}

/**
 * Chooses the visible slice of events. For example, a count of 2 with 5 events while not loading
 * gives the first 2. `minOf` keeps a count larger than the list from going out of range. Once
 * `isLoading` is true, the whole list is returned regardless of count.
 */
@Composable
private fun calculateCurrentList(
    isLoading: Boolean,
    count: Int,
    list: List<AIEventData>?,
): List<AIEventData> {
    return remember(isLoading, count, list) {
        when {
            list == null -> emptyList()
            !isLoading -> list.subList(0, minOf(count, list.size))
            else -> list
        }
    }
}

/**
 * Adds 32 dp fade gradients at the top and bottom of the list and blocks touches until `visible`
 * is true. The fade color's alpha follows the same 300 ms animation as the buttons, so the
 * gradients fade in with them.
 */
@Composable
private fun Modifier.listAreaModifier(
    visible: Boolean,
    listState: LazyListState,
    itemCount: Int,
): Modifier {
    val alphaAnimation by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = DefaultEasing),
        label = "ButtonsAreaAlphaAnimation"
    )
    val fadeColor = BonUiTheme.colorScheme.green.neutral.background.default.copy(alpha = alphaAnimation)

    // The derived states are re-created when the list state, visibility or item count change, so
    // their lambdas never use stale arguments. Scroll changes alone only update the derived value.
    val showTopFade by remember(listState, visible, itemCount) {
        derivedStateOf { shouldShowTopFade(listState, visible) }
    }
    val showBottomFade by remember(listState, visible, itemCount) {
        derivedStateOf { shouldShowBottomFade(listState, visible, itemCount) }
    }

    return this
        .drawWithCache {
            val gradientHeight = 32.dp.toPx()
            val gradientSize = Size(size.width, gradientHeight)
            val startGradient = Brush.verticalGradient(
                colors = listOf(fadeColor, fadeColor.copy(alpha = 0f)),
                startY = 0f,
                endY = gradientHeight,
            )
            val endGradient = Brush.verticalGradient(
                colors = listOf(fadeColor.copy(alpha = 0f), fadeColor),
                startY = size.height - gradientHeight,
                endY = size.height,
            )
            // The fade flags are read inside the draw lambda, so scrolling that toggles them
            // causes a redraw rather than a recomposition.
            onDrawWithContent {
                drawContent()
                if (showTopFade) {
                    drawRect(
                        brush = startGradient,
                        size = gradientSize,
                    )
                }
                if (showBottomFade) {
                    drawRect(
                        brush = endGradient,
                        topLeft = Offset(0f, size.height - gradientHeight),
                        size = gradientSize,
                    )
                }
            }
        }
        .touchBlocker(!visible)
}

/**
 * The top fade is shown when the list is visible and either item 0 is scrolled out, or it is the
 * first visible item but starts above the viewport, i.e. is partly hidden. An empty layout returns
 * false.
 */
private fun shouldShowTopFade(
    listState: LazyListState,
    visible: Boolean,
): Boolean {
    val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.firstOrNull() ?: return false
    val viewportStartOffset = listState.layoutInfo.viewportStartOffset
    return visible && (!isFirstItem(firstVisibleItem) || isBeforeViewportStart(firstVisibleItem, viewportStartOffset))
}

/**
 * Bottom counterpart: the fade is shown unless the final item (`itemCount - 1`) is the last
 * visible one and fits fully inside the viewport.
 */
private fun shouldShowBottomFade(
    listState: LazyListState,
    visible: Boolean,
    itemCount: Int,
): Boolean {
    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    val viewportEndOffset = listState.layoutInfo.viewportEndOffset
    return visible && (!isItemAt(lastVisibleItem, itemCount - 1) || isAfterViewportEnd(lastVisibleItem, viewportEndOffset))
}

/**
 * For example, offset 700 and size 120 against a viewport end of 800 gives 820 > 800, so the item
 * is cut off.
 */
private fun isAfterViewportEnd(info: LazyListItemInfo, viewportEndOffset: Int): Boolean {
    return info.offset + info.size > viewportEndOffset
}

private fun isFirstItem(info: LazyListItemInfo): Boolean {
    return info.index == 0
}

private fun isItemAt(info: LazyListItemInfo, index: Int): Boolean {
    return info.index == index
}

private fun isBeforeViewportStart(info: LazyListItemInfo, viewportStartOffset: Int): Boolean {
    return info.offset < viewportStartOffset
}

/**
 * Consumes every motion event reaching this node when enabled. When disabled it adds nothing to
 * the chain.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.touchBlocker(enabled: Boolean = false): Modifier {
    return this.then(
        if (enabled) {
            Modifier.pointerInteropFilter { true }
        } else {
            Modifier
        }
    )
}

/**
 * Only the first event gets 4 dp above it and only the last gets 8 dp below it. A single event
 * gets both.
 */
private fun Modifier.itemPadding(index: Int, list: List<AIEventData>): Modifier {
    return this.padding(
        top = if (index == 0) 4.dp else 0.dp,
        bottom = if (index == list.lastIndex) 8.dp else 0.dp,
    )
}

/**
 * Counts from 1 up to `size`, reporting each value and then waiting 500 ms. The first report is
 * immediate, and a size of 0 or less reports nothing. The count restarts from 1 whenever `size`
 * changes. The latest callback is read through `rememberUpdatedState`, so a new lambda does not
 * restart the loop.
 */
@Composable
private fun AnimateListItemsSizeEffect(
    size: Int,
    onSizeChanged: (Int) -> Unit = {},
) {
    val currentOnSizeChanged by rememberUpdatedState(onSizeChanged)

    LaunchedEffect(size) {
        var count = 0
        while (count < size) {
            count++
            currentOnSizeChanged(count)
            delay(500)
        }
    }
}

/**
 * Fades the confirm text in over 300 ms when `visible` becomes true. It stays laid out while
 * transparent, so the list height does not jump.
 */
@Composable
private fun ConfirmText(
    visible: Boolean,
    text: String,
) {
    val alphaAnimation by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = DefaultEasing),
        label = "ConfirmTextAlphaAnimation"
    )

    Text(
        text = text,
        modifier = Modifier.confirmTextModifier(alphaAnimation),
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`2`,
        style = BonUiTheme.typoScheme.paragraphMedium400,
    )
}

private fun Modifier.confirmTextModifier(alpha: Float): Modifier {
    return this
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .padding(bottom = 8.dp)
        .alpha(alpha)
}

/**
 * Retry and register buttons share the row equally and fade with `visible`. Because they stay laid
 * out and clickable while transparent, each click is ignored unless `visible` is true. Accepted
 * clicks forward the button's action and send analytics. Register also sends an Appsflyer app
 * event.
 */
@Composable
private fun ButtonsArea(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onAction: (AIScheduleConfirmAction) -> Unit = {},
) {
    val alphaAnimation by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = DefaultEasing),
        label = "ButtonsAreaAlphaAnimation"
    )

    val context = LocalContext.current

    Row(
        modifier = modifier
            .alpha(alphaAnimation)
            .padding(20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TryAgainButton(
            modifier = Modifier.weight(1f),
            onAction = {
                if (visible) {
                    onAction(it)
                    Nds.sendEvent(NdsEvents.Screen.QUICK_ADD_CONFIRM, NdsEvents.Category.BUTTON, NdsEvents.Action.RETRY)
                }
            }
        )
        HSpacer(10.dp)
        RegisterButton(
            modifier = Modifier.weight(1f),
            onAction = {
                if (visible) {
                    onAction(it)
                    Nds.sendEvent(NdsEvents.Screen.QUICK_ADD_CONFIRM, NdsEvents.Category.BUTTON, NdsEvents.Action.SAVE)
                    Appsflyer.sendAppEvent(context, "af_aievent_submit")
                }
            }
        )
    }
}

/**
 * Error panel for failed states. Roughly one frame after first composition, the effect calls
 * `onRetry`, which sets `isLoading` upstream. It then marks the panel visible so it fades in over
 * 300 ms. The visible flag is saved, so a recreated panel starts opaque. The button cancels on a
 * rate-limit state and asks to try again otherwise, logging the matching analytics action first.
 */
@Composable
private fun Error(
    state: AIDataConfirmState,
    modifier: Modifier = Modifier,
    onAction: (AIScheduleConfirmAction) -> Unit = {},
    onRetry: () -> Unit = {},
) {
    var isErrorVisible by rememberSaveable { mutableStateOf(false) }

    val alphaAnimation by animateFloatAsState(
        targetValue = if (isErrorVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = DefaultEasing),
        label = "ErrorAlphaAnimation"
    )

    Box(
        modifier = modifier.alpha(alphaAnimation),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = getErrorIconResId(state)),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3`
            )
            VSpacer(16.dp)
            Text(
                text = getErrorMessage(state),
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.labelLarge400,
            )
            VSpacer(6.dp)
            Text(
                text = getSubErrorMessage(state),
                color = BonUiTheme.colorScheme.green.neutral.foreground.alpha,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.labelSmall400,
            )
            VSpacer(20.dp)
            ErrorButton(
                text = errorButtonString(state),
                onClick = {
                    Nds.sendEvent(NdsEvents.Screen.QUICK_ADD_CONFIRM, NdsEvents.Category.BUTTON, getErrorAction(state))
                    if (state.isRateLimit) onAction(AIScheduleConfirmAction.Cancel)
                    else onAction(AIScheduleConfirmAction.TryAgain)
                }
            )
        }
    }

    // The effect runs only once, keyed on `Unit`, so the latest `onRetry` is read through updated
    // state instead of the lambda captured at launch.
    val currentOnRetry by rememberUpdatedState(onRetry)

    LaunchedEffect(Unit) {
        delay(16)
        currentOnRetry()
        isErrorVisible = true
    }
}

/**
 * Network error is checked before rate limit, so a state matching both reports the network action.
 * Anything else counts as a general failure.
 */
private fun getErrorAction(state: AIDataConfirmState): NdsEvents.Action {
    return when {
        state.isNetworkError -> NdsEvents.Action.RETRY_NONET
        state.isRateLimit -> NdsEvents.Action.QUOTA
        else -> NdsEvents.Action.RETRY_FAIL
    }
}

private fun getErrorIconResId(state: AIDataConfirmState): Int {
    return if (state.isNetworkError) CalendarIcons.emptyErrorNetworkImage
    else CalendarIcons.emptyErrorImage
}

/**
 * Same precedence as `getErrorAction`: network first, then rate limit, then the generic
 * inference-failure text.
 */
@Composable
private fun getErrorMessage(state: AIDataConfirmState): String {
    return when {
        state.isNetworkError -> stringResource(R.string.untranslated_cannot_connect_network)
        state.isRateLimit -> stringResource(R.string.untranslated_ai_write_rate_limit_error)
        else -> stringResource(R.string.untranslated_inference_fail_msg)
    }
}

/**
 * The subtitle and the button label (below) change only for rate limit. Every other failure shares
 * the try-again wording.
 */
@Composable
private fun getSubErrorMessage(state: AIDataConfirmState): String {
    return if (state.isRateLimit) stringResource(R.string.untranslated_try_next_day)
    else stringResource(R.string.untranslated_please_try_again)
}

@Composable
private fun errorButtonString(state: AIDataConfirmState): String {
    return if (state.isRateLimit) stringResource(R.string.confirm)
    else stringResource(R.string.untranslated_try_again)
}

/**
 * Ends the write screen when the confirm state settles. A saved state passes its saved event count
 * and anchor date to `finishWithSuccess`, and a canceled state calls `cancel`. Other states do
 * nothing.
 */
@Composable
private fun CollapseEffect(
    state: AIScheduleWriteScreenState,
    actionState: AIDataConfirmState,
) {
    LaunchedEffect(actionState) {
        if (actionState is AIDataConfirmState.Saved) {
            state.finishWithSuccess(actionState.savedEventCount, actionState.anchorTargetDate)
        } else if (actionState.isCanceled) {
            state.cancel()
        }
    }
}

/**
 * Listens to bottom-sheet events for as long as the dispatcher instance lives. Each event sends
 * `Cancel` only if the state is editing at that moment. The editing flag and the callback are read
 * through updated state, so state changes do not restart the collection.
 */
@Composable
private fun EditCancelEffect(
    dispatcher: BottomSheetEventDispatcher,
    state: AIDataConfirmState,
    onEvent: (AIScheduleConfirmAction) -> Unit,
) {
    val currentOnEvent by rememberUpdatedState(onEvent)
    val isEditing by rememberUpdatedState(state.isEditing)

    LaunchedEffect(dispatcher) {
        dispatcher.events().collectLatest {
            if (isEditing) {
                currentOnEvent(AIScheduleConfirmAction.Cancel)
            }
        }
    }
}

/**
 * Entering the try-again state reopens the AI confirm step on the screen state.
 */
@Composable
private fun TryAgainNavigationEffect(
    state: AIScheduleWriteScreenState,
    actionState: AIDataConfirmState,
) {
    LaunchedEffect(actionState) {
        if (actionState.isTryAgain) state.openAiConfirm()
    }
}

/**
 * Entering the editing state opens calendar home with the current context.
 */
@Composable
private fun StartScheduleEditEffect(
    state: AIScheduleWriteScreenState,
    actionState: AIDataConfirmState,
) {
    val context = LocalContext.current

    LaunchedEffect(actionState) {
        if (actionState.isEditing) state.openCalendarHome(context)
    }
}

@Composable
private fun createDummyData(): List<EventData> {
    val data = EventData()
    val event = Event()
    val start = DatetimeSupport.toDatetime(LocalDateTime.of(2025, 7, 12, 13, 0, 0))
    event.startDatetime = start
    event.endDatetime = start.plusHours(1)
    val type = ScheduleType.GENERAL
    event.scheduleType = type
    event.content = "\uccad\ucca9\uc7a5 \ubaa8\uc784"
    event.place = "\uac15\ub0a8\uc5ed"
    event.calendarId = 1L
    data.event = event
    data.eventDetail = EventDetail()
    data.repetition = Repetition()
    data.dday = Dday()
    data.eventNotifications = ArrayList()
    data.invitees = ArrayList()
    data.files = ArrayList()
    data.repeatException = RepeatException()

    val repeatData = EventData()
    val repeatEvent = Event()
    val repeatStart = DatetimeSupport.toDatetime(LocalDateTime.of(2025, 7, 28, 11, 30, 0))
    repeatEvent.startDatetime = repeatStart
    repeatEvent.endDatetime = repeatStart.plusHours(1)
    repeatEvent.scheduleType = type
    repeatEvent.content = "\ud544\ub77c\ud14c\uc2a4"
    repeatEvent.calendarId = 1L
    repeatData.event = repeatEvent
    repeatData.eventDetail = EventDetail()
    val repetition = Repetition()
    repetition.rrule = "RRULE:FREQ=WEEKLY;BYDAY=MO,WE,FR"
    repeatData.repetition = repetition
    repeatData.dday = Dday()
    repeatData.eventNotifications = ArrayList()
    repeatData.invitees = ArrayList()
    repeatData.files = ArrayList()
    repeatData.repeatException = RepeatException()

    return listOf(data, repeatData, repeatData, repeatData, repeatData, repeatData, repeatData)
}

/**
 * Renders the error panel with a non-failure state, so the generic failure icon and texts are
 * shown.
 */
@Preview
@Composable
private fun ErrorPreview() {
    CalendarTheme {
        Error(state = AIDataConfirmState.Confirming)
    }
}

/**
 * Registers the application context with `ContextLocator` before composing, then shows the
 * stateless content with no events and one calendar resource.
 */
@Preview
@Composable
private fun AIScheduleConfirmContentPreview() {
    ContextLocator.setApplicationContext(LocalContext.current.applicationContext)

    CalendarTheme {
        AIScheduleConfirmContent(
            userQuery = "",
            calendarResources = listOf(dummyCalendarResource),
        )
    }
}
