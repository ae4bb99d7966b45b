/*
 * A Compose wheel picker that shows a LazyColumn of virtual rows, turns each row into an item
 * index through WheelPickerState, and settles flings through a custom snap fling behavior. The
 * state object is shared by every part: its listState drives scrolling, virtualItemCount sets the
 * row count, normalizeIndex maps rows to items, and currentIndex marks the selected item for
 * accessibility. A drag-start snapshot is taken from the list's interaction stream, and the fling
 * behavior reads it once and clears it. rememberWheelPickerState keeps the item count and current
 * index across recreation.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.previews.NormalPreviews
import kotlinx.coroutines.launch

private const val VIRTUAL_REPEAT_COUNT = 100_000

private const val HALF_SCALE = 0.5f

/**
 * 무한 루프 휠 편집을 제공하는 범용 Basic Snap Wheel 컴포저블입니다.
 */
@Composable
fun BasicSnapWheel(
    state: WheelPickerState,
    modifier: Modifier = Modifier,
    visibleItemCount: Int = 5,
    itemHeight: Dp = getItemHeight(),
    colors: WheelItemColors = rememberWheelItemColors(),
    contentDescription: String? = null,
    optionContent: @Composable BoxScope.(Int) -> Unit,
) {
    // An odd count leaves one row at the exact center with equal rows above and below, for example
    // two on each side for 5; an even count throws IllegalArgumentException.
    require(visibleItemCount % 2 == 1) { "visibleItemCount must be odd, but was $visibleItemCount" }

    val scope = rememberCoroutineScope()
    val containerHeight = itemHeight * visibleItemCount
    // Half of the space left after one row lets the first and last rows scroll to the center; for
    // example, itemHeight 40dp and 5 visible rows give a 200dp container and 80dp of padding.
    val padding = (containerHeight - itemHeight) / 2

    LazyColumn(
        modifier = modifier
            .height(containerHeight)
            .semantics(mergeDescendants = false) {
                // The list is described as a single-column collection sized by the real item
                // count, not by the virtual row count.
                applySemantics(state, contentDescription)
            },
        state = state.listState,
        contentPadding = PaddingValues(vertical = padding),
        reverseLayout = false,
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberCustomSnapFlingBehavior(state.listState),
    ) {
        // Each virtual row index goes through normalizeIndex, and the result, not the row
        // position, is what optionContent, clicks and selection use.
        items(state.virtualItemCount) { index ->
            val itemIndex = state.normalizeIndex(index)
            Box(
                modifier = Modifier
                    .height(itemHeight)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClickLabel = "선택",
                        role = Role.Button,
                        onClick = {
                            scope.launch {
                                // The scroll runs in scope.launch, so the click handler returns at
                                // once while the list moves to the tapped item's index.
                                state.scrollToItem(itemIndex)
                            }
                        }
                    )
                    .semantics(mergeDescendants = false) {
                        // Selection compares the normalized item index with state.currentIndex, so
                        // it follows the item and not the row position.
                        applySelectedSemantics(itemIndex, state)
                    }
                    .wheelColorModifier(
                        index = index,
                        lazyListState = state.listState,
                        colors = colors,
                        visibleSize = visibleItemCount,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                optionContent(itemIndex)
            }
        }
    }
}

/**
 * BasicSnapWheel 미리보기입니다.
 */
@NormalPreviews
@Composable
private fun BasicSnapWheelPreview() {
    CalendarPreviewTheme {
        val state = rememberWheelPickerState(itemCount = 12, initialIndex = 0)
        BasicSnapWheel(
            modifier = Modifier.width(56.dp),
            state = state,
            visibleItemCount = 5,
            itemHeight = getItemHeight(),
        ) { index ->
            Text(
                text = index.toString(),
                style = androidx.compose.material3.MaterialTheme.typography.titleLarge,
                color = CalendarTheme.calendarColors.textPrimary,
            )
        }
    }
}

private fun SemanticsPropertyReceiver.applySemantics(
    state: WheelPickerState,
    contentDescription: String?,
) {
    collectionInfo = CollectionInfo(
        rowCount = state.itemCount,
        columnCount = 1,
    )
    // The description is set only when the caller passes one; null leaves it untouched.
    contentDescription?.let { this.contentDescription = it }
}

private fun SemanticsPropertyReceiver.applySelectedSemantics(
    itemIndex: Int,
    state: WheelPickerState,
) {
    selected = itemIndex == state.currentIndex
}

/**
 * For example, wrapIndex(-1, 12) gives 11 and wrapIndex(25, 12) gives 1.
 */
fun wrapIndex(index: Int, size: Int): Int {
    return index.positiveModulo(size)
}

private fun Int.positiveModulo(divisor: Int): Int {
    // A size of zero or less throws here instead of dividing by zero.
    require(divisor > 0)
    // Kotlin's % keeps the sign of the dividend, so adding the divisor and taking % again moves
    // negatives into 0 until divisor: -1 % 12 is -1, plus 12 is 11, and 11 % 12 is 11.
    return ((this % divisor) + divisor) % divisor
}

@Composable
private fun rememberCustomSnapFlingBehavior(
    listState: LazyListState,
): FlingBehavior {
    // The holder is keyed on listState, so a new list state starts with no recorded drag.
    val dragStartRef = remember(listState) { mutableStateOf<WheelDragStart?>(null) }
    val density = LocalDensity.current.density
    // Only DragInteraction.Start is recorded; stop and cancel events are ignored, so the snapshot
    // stays until the fling behavior takes it.
    LaunchedEffect(listState) {
        listState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    dragStartRef.value = WheelDragStart(
                        listState.centerIndex(),
                        listState.centerOffset(),
                    )
                }
            }
        }
    }
    // The threshold is half a dp in pixels, for example 1.5 px at density 3, and the behavior is
    // rebuilt when density or listState changes.
    return remember(listState, density) {
        createCustomSnapFlingBehavior(
            lazyListState = listState,
            // 기록된 드래그 시작 정보를 한 번만 꺼내 쓰고 비웁니다.
            dragStartProvider = {
                val start = dragStartRef.value
                dragStartRef.value = null
                start
            },
            threshold = density * 0.5f,
        )
    }
}

@Composable
fun rememberWheelPickerState(
    itemCount: Int,
    initialIndex: Int = 0,
    infiniteLoop: Boolean = true,
): WheelPickerState {
    // Only itemCount and currentIndex are saved; infiniteLoop comes from the current parameter
    // when the state is restored, and the values are read back through Number.
    val saver = listSaver<WheelPickerState, Any>(
        save = { state ->
            listOf(
                state.itemCount,
                state.currentIndex,
            )
        },
        restore = { saved ->
            WheelPickerState(
                itemCount = (saved[0] as Number).toInt(),
                initialIndex = (saved[1] as Number).toInt(),
                infiniteLoop = infiniteLoop,
            )
        },
    )
    // Only infiniteLoop is a key, so changing it builds a fresh state, while a new itemCount or
    // initialIndex alone keeps the remembered one.
    return rememberSaveable(
        infiniteLoop,
        saver = saver,
    ) {
        WheelPickerState(
            itemCount = itemCount,
            initialIndex = initialIndex,
            infiniteLoop = infiniteLoop,
        )
    }
}
